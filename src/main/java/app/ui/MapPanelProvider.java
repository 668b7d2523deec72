package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 地图面板提供者接口。
 */
public interface MapPanelProvider {

    /**
     * 创建地图 View。
     *
     * @param context 上下文环境
     * @param lifecycleOwner 生命周期持有者
     * @return 返回一个包含地图实现的 View
     */
    View createMapView(Context context, LifecycleOwner lifecycleOwner);

    /**
     * 地图准备就绪后的回调。
     *
     * @param onReady 地图准备就绪后要执行的代码块，它会接收一个 MapController 作为参数
     */
    void onMapReady(Function1<? super MapController, Unit> onReady);

    /**
     * 返回一个持有地图的 Fragment 引用。
     *
     * @return 返回一个 Fragment 实例
     */
    Fragment getFragment();
}
