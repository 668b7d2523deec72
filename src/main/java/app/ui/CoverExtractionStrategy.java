/*
 * Pluggable way to obtain a cover bitmap. canHandle screens a request, and extract suspends until
 * a Bitmap is produced. Each strategy also exposes a name and a timeout.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public interface CoverExtractionStrategy {
    public boolean canHandle(CoverExtractionRequest coverExtractionRequest);

    public Object extract(CoverExtractionRequest coverExtractionRequest, Continuation<? super Bitmap> continuation);

    public String getStrategyName();

    public long getTimeout();
}
