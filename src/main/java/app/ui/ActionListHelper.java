/*
 * Builds a two-button action list in mode 2. The list holds a primary button with the positive
 * text and action, followed by a cancel button with the negative text and action. Both button
 * objects are freshly created and never null, so add keeps both of them in that order.
 */
package app.ui;

public final class ActionListHelper extends BaseFactory {

    public static ActionList buildActions(String positiveText, DialogAction positiveAction, String negativeText, DialogAction negativeAction) {
        ActionListBuilder builder = new ActionListBuilder();
        builder.mode = 2;
        ActionItemBuilder primaryBuilder = new ActionItemBuilder();
        primaryBuilder.action = positiveAction;
        primaryBuilder.text = positiveText;
        builder.add(new PrimaryDialogButton(primaryBuilder));
        ButtonSpec cancelBuilder = new ButtonSpec();
        cancelBuilder.action = negativeAction;
        cancelBuilder.text = negativeText;
        builder.add(new CancelDialogButton(cancelBuilder));
        return new ActionList(builder);
    }
}
