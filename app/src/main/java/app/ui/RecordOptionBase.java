/*
 * Empty abstract root that the record option types here extend.
 */
package app.ui;

public abstract class RecordOptionBase {
}
