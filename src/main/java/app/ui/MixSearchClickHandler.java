/*
 * Node handler that forwards each load error for its card to the listener's assem method, passing
 * only the card.
 */
package app.ui;

public final class MixSearchClickHandler extends KitNodeBase {

    public final SparkItemListener listener;

    public final LynxCard card;

    @Override
    public final void onLoadErrorInfo(KitView lynxView, String url, LoadError errorInfo) {
        this.listener.assem(this.card);
    }

    public MixSearchClickHandler(SparkItemListener listener, LynxCard card) {
        super(0);
        this.listener = listener;
        this.card = card;
    }
}
