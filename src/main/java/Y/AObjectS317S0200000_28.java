/*
 * Configures a SparkContext for one of two hybrid containers, chosen by kind. Kind 0 attaches a
 * status provider wrapping the bulletin card holder's container, then a load-fail listener for the
 * card. Kind 1 attaches a route registrar for the music collection fragment. Other kinds return
 * null and leave the context untouched.
 */
package Y;

import app.ui.BulletinHybridCardHolder;
import app.ui.BulletinHybridCardItem;
import app.ui.ContainerViewToken;
import app.ui.HybridLoadFailListener;
import app.ui.InflatedStatusProvider;
import app.ui.LynxKitViewCache;
import app.ui.RavenRouteRegistrar;

import android.view.ViewGroup;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.favorites.business.music.raven.RavenMusicCollectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 合并的 lambda：按 kind 选择执行哪一段逻辑。
public class AObjectS317S0200000_28 implements Function1 {
  public final int kind;
  public Object first;
  public Object second;

  public AObjectS317S0200000_28(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        SparkContext sparkContext = (SparkContext) obj;
        // The container is cast to ViewGroup, so a holder whose container is another view type
        // throws ClassCastException here.
        sparkContext.LJIL(ContainerViewToken.class, new InflatedStatusProvider((ViewGroup) ((BulletinHybridCardHolder) this.first).container));
        BulletinHybridCardItem cardItem = (BulletinHybridCardItem) this.second;
        // The holder in first is shared by the status provider above and this listener.
        sparkContext.LJJJJLL(new HybridLoadFailListener((BulletinHybridCardHolder) this.first, cardItem));
        return Unit.INSTANCE;
      case 1:
        LynxKitViewCache lynxKitViewCache = (LynxKitViewCache) this.second;
        ((SparkContext) obj).LJJJJLL(new RavenRouteRegistrar((RavenMusicCollectionFragment) this.first, lynxKitViewCache));
        return Unit.INSTANCE;
      default:
        return null;
    }
  }
}
