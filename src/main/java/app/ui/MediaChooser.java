/*
 * Declares the calls for delivering chosen media. chooseResult takes the selection, two intents, a
 * result listener and a callback. chooseResultSimple takes the selection, one intent, a flag and a
 * callback. clearSelection takes no arguments.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.external.ui.MediaChooseResultListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MediaChooser {
    void chooseResult(List<? extends MediaModel> list, Intent intent, Intent intent2, MediaChooseResultListener mediaChooseResultListener, Function0<Unit> function0);

    void chooseResultSimple(List<? extends MediaModel> list, Intent intent, boolean z, Function0<Unit> function0);

    void clearSelection();
}
