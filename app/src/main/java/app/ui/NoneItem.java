/*
 * Exposes a shared NoneItem, a SurveyItemBase with no state, through instance.
 */
package app.ui;

public final class NoneItem extends SurveyItemBase {

    public static final NoneItem instance = new NoneItem();

}
