/*
 * Declares three builders that turn a FeedParamContext into event parameters of one type.
 */
package app.ui;

public interface MobParamsProvider<PARAMS extends EventParam3> {

    PARAMS buildParams(FeedParamContext context);

    PARAMS buildSecondaryParams(FeedParamContext context);

    PARAMS buildTertiaryParams(FeedParamContext context);
}
