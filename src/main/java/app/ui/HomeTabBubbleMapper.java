/*
 * Converts a HomeTabBubble into a BubbleTip2: the five constructor fields go in directly, then
 * dismissed is stored as read, and the dismiss policy and extras are carried over.
 */
package app.ui;

public final class HomeTabBubbleMapper {
    public static final BubbleTip2 toTabBubbleModel(HomeTabBubble this_toTabBubbleModel) {
        BubbleTip2 model = new BubbleTip2(this_toTabBubbleModel.text, this_toTabBubbleModel.scene, this_toTabBubbleModel.persistent, this_toTabBubbleModel.timestamp, this_toTabBubbleModel.target);
        model.read = this_toTabBubbleModel.dismissed;
        model.dismissPolicy = this_toTabBubbleModel.dismissPolicy;
        model.extraParams = this_toTabBubbleModel.getExtras();
        return model;
    }
}
