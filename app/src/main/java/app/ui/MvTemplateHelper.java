/*
 * Final class with no members; it holds no state and no behaviour.
 */
package app.ui;

public final class MvTemplateHelper
{
}
