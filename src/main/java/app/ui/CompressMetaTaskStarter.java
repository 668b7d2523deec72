/*
 * Success handler for the compression step of a flow-based pipeline. It logs the size, emits the
 * metadata list as a state, stores the list in a shared box and hands off to template preparation.
 * The flags, boxes and emitter are passed on as the same objects, so the next step shares this
 * run's completion and failure state.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt;
import com.ss.android.ugc.cut_ui.CutSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompressMetaTaskStarter extends Lambda implements Function1 {
    public CompressMetaTaskStarter(int i, Context context, CutSource cutSource, String str, AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, ValueBox valueBox, ValueBox valueBox2, CoroutineScope2 coroutineScope2, boolean z) {
        super(1);
        this.stage = i;
        this.context = context;
        this.source = cutSource;
        this.templateTag = str;
        this.completeFlag = atomicBoolean;
        this.failureFlag = atomicBoolean2;
        this.metaListRef = valueBox;
        this.templateHolder = valueBox2;
        this.stateEmitter = coroutineScope2;
        this.useCache = z;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        StringBuilder sb = new StringBuilder();
        sb.append("AutoCutTemplateUtils AutoCutCompressMetaTask startCompressMeta: compressMeta onSuccess size = ");
        sb.append(list != null ? Integer.valueOf(list.size()) : null);
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, sb.toString());
        // Emits an empty list in place of null so collectors get a usable list, while the box
        // below still keeps the raw null.
        this.stateEmitter.emit(new MetaListState(list == null ? EmptyList2.INSTANCE : list));
        this.metaListRef.element = list;
        // Called last so template preparation sees the updated metaListRef; it receives the same
        // flag and box objects this handler was given.
        PrepareTemplateSourceFlow.onTemplateReady(this.stage, this.context, this.source, this.templateTag, this.completeFlag,
                this.failureFlag, this.templateHolder, this.metaListRef, this.stateEmitter, this.useCache);
        return Unit.INSTANCE;
    }

    /**
     * Shared with the caller and passed on unchanged; this handler never reads or sets either flag
     * itself.
     */
    public final AtomicBoolean completeFlag;
    public final AtomicBoolean failureFlag;
    /**
     * Receives the pipeline states; a collector downstream turns each one into a component call by
     * its type.
     */
    public final CoroutineScope2<AutoCutState> stateEmitter;
    public final ValueBox<List<MetaExt>> metaListRef;
    public final int stage;
    public final boolean useCache;
    public final Context context;
    public final String templateTag;
    public final CutSource source;
    public final ValueBox<NLETemplateModel> templateHolder;
}
