/*
 * Abstract base with no members; NoneItem extends it and adds only its shared instance.
 */
package app.ui;

public abstract class SurveyItemBase {
}
