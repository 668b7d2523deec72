/*
 * Each invoke builds a new SubSpaceFeedTipController and sets its feed field to the comment list
 * manager captured at construction, so no instance is reused.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DetailVmFactory extends LambdaBase implements Function0 {
    public final SubSpaceCommentListManager source;

    public DetailVmFactory(SubSpaceCommentListManager manager) {
        super(0);
        this.source = manager;
    }

    @Override
    public final Object invoke() {
        SubSpaceFeedTipController tipController = new SubSpaceFeedTipController();
        tipController.feed = source;
        return tipController;
    }
}
