/*
 * Handles a string result. A non-empty value is treated as a local file path, and its image is
 * loaded into the component's screenshot view, center-cropped. An empty or missing value shows the
 * component's fallback for the stored key. In both cases the progress listener, if present, is
 * first told whether a result arrived.
 */
package app.ui;

public final class ExitResultCallback<T> implements ResultCallback {
    public final LoadingFormatView component;
    public final String exitedTag;
    public final String fallbackKey;

    public ExitResultCallback(LoadingFormatView component, String exitedTag, String fallbackKey) {
        this.component = component;
        this.exitedTag = exitedTag;
        this.fallbackKey = fallbackKey;
    }

    @Override
    public final void onResult(Object t) {
        ProgressListener progressListener = component.progressListener;
        if (progressListener != null) {
            // The result is cast to String, so a result of another type throws ClassCastException.
            progressListener.setHasResult(StringParser.isNotEmpty((String) t));
        }
        if (StringParser.isNotEmpty((String) t)) {
            // Builds a file request aimed at the screenshot view and hands it to the shared
            // loader.
            LightenImageRequestBuilder requestBuilder = ImageRequestFactory.fromFile(new LocalFile((String) t));
            requestBuilder.target = component.screenshotView;
            ImageOptionsBuilder builder = new ImageOptionsBuilder();
            builder.enabled = false;
            // The processor comes from an options builder whose enabled flag is set to false.
            requestBuilder.processor = builder.build();
            requestBuilder.scaleType = ImageScaleType.CENTER_CROP;
            ViewUtils.load(requestBuilder);
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("exited ").append(exitedTag));
        } else {
            // With no usable path, the fallback for fallbackKey is shown instead of a screenshot.
            LoadingFormatHelper.showFallback(component, fallbackKey);
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("no exited ").append(exitedTag));
        }
    }
}
