/*
 * Coroutine continuation for C2PAAIGCManager.generateC2PAMetadataIngredients. It keeps that
 * method's saved locals between its suspension points and, on resume, calls the method again with
 * itself so execution carries on from the stored label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {1092, 1098}, m = "generateC2PAMetadataIngredients")
public final class GenerateC2PAMetadataIngredientsContinuation extends ContinuationImpl {

    public final C2PAAIGCManager builder;

    public int label;

    public Object input;
    public Object tempResult;
    public Object intermediate;
    public Object manifest;

    public GenerateC2PAMetadataIngredientsContinuation(C2PAAIGCManager manager, Continuation<? super GenerateC2PAMetadataIngredientsContinuation> continuation) {
        super((Continuation) continuation);
        this.builder = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets the resumed call, so each resumption shows up as its own
        // span.
        TraceLogger.beginSection("C2PAAIGCManager@54f1.generateC2PAMetadataIngredients$1");
        this.input = obj;
        // Setting the sign bit marks this call as a resumption, so the method reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object returnValue = builder.generateC2PAMetadataIngredients(null, this);
        TraceLogger.endSection("C2PAAIGCManager@54f1.generateC2PAMetadataIngredients$1");
        return returnValue;
    }
}
