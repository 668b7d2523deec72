/*
 * Contract with two callback-based operations: fetching read-text effects from three input lists,
 * reporting back either a string list or an Integer and String pair, and loading nested
 * ReadTextEffectBean lists using a string map.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ReadTextEffectService {
    
    void fetchReadTextEffects(List<String> list, List<String> list2, List<Boolean> list3, Function1<? super List<String>, Unit> function1, Function2<? super Integer, ? super String, Unit> function2);
    
    void loadTextEffectBeans(Function1<? super List<? extends List<? extends ReadTextEffectBean>>, Unit> function1, Map<String, String> map);
}
