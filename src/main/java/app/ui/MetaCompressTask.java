/*
 * Contract for an asynchronous metadata compression job: register success and failure listeners,
 * then start it; cancel stops it. Success delivers a MetaExt list, and failure delivers an integer
 * code and a message.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface MetaCompressTask {
    void setOnSuccessListener(Function1<? super List<MetaExt>, Unit> listener);

    void setOnFailureListener(Function2<? super Integer, ? super String, Unit> listener);

    void start();
    void cancel();
}
