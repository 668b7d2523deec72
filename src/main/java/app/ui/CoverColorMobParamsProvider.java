/*
 * Copies cover-image processing flags from the context's AwemeExtraParams2 into a
 * CoverColorParams, one field per flag. When the context has no extra params every field is null,
 * but an instance is still returned. Only the primary builder produces anything; the secondary and
 * tertiary builders always return null.
 */
package app.ui;

public final class CoverColorMobParamsProvider implements MobParamsProvider {
    @Override
    public EventParam3 buildParams(FeedParamContext feedParamContext) {
        CoverColorParams coverColorParams = new CoverColorParams();
        AwemeExtraParams2 extraParams = feedParamContext.extraParams;
        // The null check is repeated for each field so that a missing extraParams yields all-null
        // fields instead of a NullPointerException.
        coverColorParams.hasCalculateColors = extraParams != null ? extraParams.calculateColorsFlag : null;
        coverColorParams.hasGaussianBlur = extraParams != null ? extraParams.gaussianBlurFlag : null;
        coverColorParams.isSupportGaussianBlur = extraParams != null ? extraParams.supportGaussianBlurFlag : null;
        coverColorParams.isSupportCalculateColors = extraParams != null ? extraParams.supportCalculateColorsFlag : null;
        coverColorParams.hasOcrCheck = extraParams != null ? extraParams.ocrCheckFlag : null;
        coverColorParams.hasOcrCheckResult = extraParams != null ? extraParams.ocrCheckResultFlag : null;
        coverColorParams.isOcrEffective = extraParams != null ? extraParams.ocrEffectiveFlag : null;
        coverColorParams.containerBlackBorder = extraParams != null ? extraParams.containerBlackBorderFlag : null;

        return coverColorParams;
    }

    @Override
    public EventParam3 buildSecondaryParams(FeedParamContext feedParamContext) {
        // Callers get null here, not an empty params object, so they must handle a null result.
        return null;
    }

    @Override
    public EventParam3 buildTertiaryParams(FeedParamContext feedParamContext) {
        return null;
    }
}
