/*
 * Main-thread callback posted by SparkCardBridge.openScheme. It switches the card's host content
 * view to the tab with the given class.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSchemeAction extends LambdaBase implements Function0<Unit> {
    public final MixPageCard card;
    public final String tabClass;

    public OpenSchemeAction(MixPageCard mixPageCard, String str) {
        super(0);
        this.card = mixPageCard;
        this.tabClass = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        MixViewTree contentView;
        GameDetailMixPageHostView host = this.card.getHost();
        // A card without a host, or a host without a content view, makes this a no-op.
        if (!(host == null || (contentView = host.getContentView()) == null)) {
            contentView.selectTabByClass(this.tabClass, true);
        }
        return Unit.INSTANCE;
    }
}
