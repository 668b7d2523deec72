/*
 * Empty abstract base that gives the option-and-item pair classes one shared type.
 */
package app.ui;

public abstract class CombinedItemBase {
}
