/*
 * Success handler for metadata compression that logs the result size, forwards converted metadata
 * to the callback, stores the raw list in a shared box, and then starts building a cut source from
 * the template held in the other box. Both boxes are shared with whoever built this handler, so
 * the template must already be in templateHolder when it runs. Anyone reading metaListRef
 * afterwards sees the list this handler received.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt;
import com.ss.android.ugc.cut_ui.CutSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompressMetaSuccessCallback extends Lambda implements Function1 {
    public final Context context;
    public final AutoCutCallback callback;
    public final CutSource source;
    public final String templateTag;
    public final int stage;
    public final boolean useCache;
    public final ValueBox<NLETemplateModel> templateHolder;
    public final ValueBox<List<MetaExt>> metaListRef;

    public CompressMetaSuccessCallback(AutoCutCallback autoCutCallback, ValueBox<List<MetaExt>> valueBox, CutSource cutSource, ValueBox<NLETemplateModel> valueBox2, Context context, String str, int stage, boolean z) {
        super(1);
        this.callback = autoCutCallback;
        this.metaListRef = valueBox;
        this.source = cutSource;
        this.templateHolder = valueBox2;
        this.context = context;
        this.templateTag = str;
        this.stage = stage;
        this.useCache = z;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        StringBuilder sb = new StringBuilder();
        sb.append("AutoCutTemplateUtils AUTO_CUT_COMPRESS_META_SUCCESS: compressMeta onSuccess size = ");
        // A null result logs the literal null instead of failing on size().
        sb.append(list != null ? Integer.valueOf(list.size()) : null);
        AutoCutLauncher.log(LogLevel.LEVEL_INFO, sb.toString());
        // Conversion is skipped for a null list, so the callback receives null metadata rather
        // than an empty one.
        this.callback.onCompressDone(list != null ? MetaConverter.toVecMeta(list) : null);
        this.metaListRef.element = list;
        // Runs after the box update, so source creation and any reader of metaListRef work from
        // the same list.
        CutSourceFactory.INSTANCE.createSource(this.source, this.templateHolder.element, this.context, list,
                this.templateTag, this.stage, this.useCache, this.callback);
        return Unit.INSTANCE;
    }
}
