/*
 * Contract for the edit-page effect search view: show, hide, reset and clearing input; back and
 * clear interceptors given as Function0 returning Boolean; keyboard state setting and a listener
 * taking a Boolean and an Integer; effect and suggestion callbacks; suggestion session reset and
 * tracking forwarding; and access to visibility LiveData, selected text holder and search
 * controller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 编辑页搜索视图接口
public interface EditEffectSearchView extends ComponentMarker {
    void clearInput();
    EnterSource6 getEnterSource();
    LiveDataSourceAdapter<Boolean> getVisibilityLiveData();
    void hide();
    boolean onBackPressed();
    void setBackInterceptor(Function0<Boolean> function0);
    void setClearInterceptor(Function0<Boolean> function0);
    void setHint(String str);
    void setKeyboardState(boolean z, int i);
    void setListener(EffectSearchCallback effectSearchCallback);
    void setSugListener(SugCallback sugCallback);
    void show5();
    boolean isShowing6();
    void resetSugSessionId();
    void setKeyboardStateListener(Function2<? super Boolean, ? super Integer, Unit> function2);
    SelectedTextHolder getSelectedTextHolder();
    void reset();
    void forwardSugItemEvent(EditEffectSearchSugMobParam param);
    void setOnHideListener(Function0<Unit> function0);
    SearchController getSearchController();
}
