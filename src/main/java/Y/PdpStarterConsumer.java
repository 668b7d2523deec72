/*
 * Each instance handles one outcome of loading a product pack before opening the PDP page; kinds 0
 * and 1 work with PdpLoaderB, kinds 2 and 3 with PdpLoaderA. On success the handler copies a chain
 * key from the loaded pack into the enter parameters when they lack one, clears the data loader's
 * cache entry for the holder's key and opens the page with code 0. On failure it clears the
 * loader's pending request, then either opens the page with the pack and code carried by a
 * PdpResponseException or posts a bus event and shows a toast. A shared BooleanHolder whose
 * element is true suppresses opening the page and showing the toast.
 */
package Y;

import X.BooleanHolder;
import X.BusEvent10;
import X.Consumer2;
import X.EventBus2;
import X.HostActivity;
import X.ListUtils17;
import X.PdpDataLoader;
import X.PdpLoaderA;
import X.PdpLoaderB;
import X.PdpProductPackHolder;
import X.PdpResponseException;
import X.ToastBuilder6;
import X.TraceLogger;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

// Callbacks of the PDP starters; kind picks the callback and the order of the captured values.
public class PdpStarterConsumer implements Consumer2 {
  /**
   * 0 PdpLoaderB success, 1 PdpLoaderB error, 2 PdpLoaderA success, 3 PdpLoaderA error; any other
   * value makes accept do nothing.
   */
  public final int kind;

  public Object first;

  public Object second;

  public Object third;

  public Object fourth;

  /**
   * Passed unchanged to the loader's open call in each branch that opens the page.
   */
  public long time;

  public Object fifth;

  public PdpStarterConsumer(long time, HostActivity hostActivity, PdpProductPackHolder holder, PdpLoaderA loader,
      IPdpStarter.PdpEnterParam param, BooleanHolder handled, int kind) {
    this.kind = kind;
    // Kind 2 gets the success layout (param, holder, BooleanHolder, loader, activity in first to
    // fifth) read by acceptSeaOpenSuccess; every other kind gets the error layout (loader,
    // BooleanHolder, activity, param, holder) read by acceptSeaOpenError.
    if (2 - kind != 0) {
      this.first = loader;
      this.second = handled;
      this.third = hostActivity;
      this.fourth = param;
      this.time = time;
      this.fifth = holder;
    } else {
      this.first = param;
      this.second = holder;
      this.third = handled;
      this.fourth = loader;
      this.fifth = hostActivity;
      this.time = time;
    }
  }

  public PdpStarterConsumer(long time, HostActivity hostActivity,
      PdpProductPackHolder holder, IPdpStarter.PdpEnterParam param, PdpLoaderB loader,
      BooleanHolder handled, int kind) {
    this.kind = kind;
    // Same layouts as the other constructor, keyed on kind 0 instead: kind 0 gets the success
    // layout and any other kind the error layout.
    if (kind != 0) {
      this.first = loader;
      this.second = handled;
      this.third = hostActivity;
      this.fourth = param;
      this.time = time;
      this.fifth = holder;
    } else {
      this.first = param;
      this.second = holder;
      this.third = handled;
      this.fourth = loader;
      this.fifth = hostActivity;
      this.time = time;
    }
  }

  @Override
  public final void accept(Object o) {
    switch (this.kind) {
      case 0: {
        acceptOpenSuccess(this, o);
        return;
      }
      case 1: {
        acceptOpenError(this, o);
        return;
      }
      case 2: {
        acceptSeaOpenSuccess(this, o);
        return;
      }
      case 3: {
        acceptSeaOpenError(this, o);
        return;
      }
      default:
        return;
    }
  }

  public static final void acceptOpenSuccess(PdpStarterConsumer t, Object o) {
    TraceLogger.begin("PdpStarterOptimized@4303.open$1$1");
    ProductPackStruct struct = (ProductPackStruct) o;
    // The chain key is copied only when the parameters have none and the pack has a non-empty one;
    // it goes into the visit report params under "chain_key" when that map exists, and onto the
    // parameters either way.
    if (TextUtils.isEmpty(((IPdpStarter.PdpEnterParam)t.first).getChainKey())) {
      String chainKey = struct.chainKey;
      if ((chainKey != null && chainKey.length() > 0)) {
        Map<String, Object> visitReportParams = ((IPdpStarter.PdpEnterParam)t.first).getVisitReportParams();
        if ((visitReportParams != null)) {
          visitReportParams.put("chain_key", struct.chainKey);
        }
        ((IPdpStarter.PdpEnterParam)t.first).setChainKey(struct.chainKey);
      }
    }
    // The cache entry is cleared even when the BooleanHolder suppresses opening the page.
    PdpDataLoader.clearCache(((PdpProductPackHolder)t.second).key);
    if (!((BooleanHolder)t.third).element) {
      PdpLoaderB.open(((HostActivity)t.fifth), ((IPdpStarter.PdpEnterParam)t.first), struct, t.time, ((PdpProductPackHolder)t.second).position, 0);
    }
    TraceLogger.end("PdpStarterOptimized@4303.open$1$1");
  }

  public static final void acceptOpenError(PdpStarterConsumer t, Object o) {
    TraceLogger.begin("PdpStarterOptimized@4303.open$1$2");
    Throwable error = (Throwable) o;
    ProductPackStruct struct = null;
    ((PdpLoaderB)t.first).pendingRequest = null;
    // A PdpResponseException still opens the page, with the pack ListUtils17.firstPack picks from
    // the response's list (null when the data or the list is null) and with the exception's code
    // instead of 0.
    if (error instanceof PdpResponseException) {
      PdpResponseException exception = (PdpResponseException) error;
      ProductInfoPackData data = exception.getResp().data;
      if (data != null) {
        List<ProductPackStruct> productionInfoPack = data.productionInfoPack;
        if (productionInfoPack != null) {
          struct = ListUtils17.firstPack(productionInfoPack);
        }
      }
      if (!((BooleanHolder)t.second).element) {
        PdpLoaderB.open(((HostActivity)t.third), ((IPdpStarter.PdpEnterParam)t.fourth), struct, t.time, ((PdpProductPackHolder)t.fifth).position, exception.getCode());
      }
    }
    else {
      ((IPdpStarter.PdpEnterParam)t.fourth).getProductId();
      String awemeId = ((IPdpStarter.PdpEnterParam)t.fourth).getAwemeId();
      String clickFrom = ((IPdpStarter.PdpEnterParam)t.fourth).getClickFrom();
      // Any other error posts BusEvent10 with 5 and the getAwemeId and getClickFrom values
      // whatever the BooleanHolder holds, and shows the toast only when its element is false.
      EventBus2.post(new BusEvent10(5, awemeId, clickFrom, null));
      if (!((BooleanHolder)t.second).element) {
        HostActivity activity = (HostActivity)t.third;
        String message = activity.getString(R.string.fdb);
        ToastBuilder6 toast = new ToastBuilder6(activity);
        toast.setText(message);
        toast.show();
      }
    }
    TraceLogger.end("PdpStarterOptimized@4303.open$1$2");
  }

  /**
   * Same steps as acceptOpenSuccess, but the page is opened through PdpLoaderA.
   */
  public static final void acceptSeaOpenSuccess(PdpStarterConsumer t, Object o) {
    TraceLogger.begin("SeaPdpStarterOptimized@3f18.open$1$1");
    ProductPackStruct struct = (ProductPackStruct) o;
    if (TextUtils.isEmpty(((IPdpStarter.PdpEnterParam)t.first).getChainKey())) {
      String chainKey = struct.chainKey;
      if ((chainKey != null && chainKey.length() > 0)) {
        Map<String, Object> visitReportParams = ((IPdpStarter.PdpEnterParam)t.first).getVisitReportParams();
        if ((visitReportParams != null)) {
          visitReportParams.put("chain_key", struct.chainKey);
        }
        ((IPdpStarter.PdpEnterParam)t.first).setChainKey(struct.chainKey);
      }
    }
    PdpDataLoader.clearCache(((PdpProductPackHolder)t.second).key);
    if (!((BooleanHolder)t.third).element) {
      PdpLoaderA.open(((HostActivity)t.fifth), ((IPdpStarter.PdpEnterParam)t.first), struct, t.time, ((PdpProductPackHolder)t.second).position, 0);
    }
    TraceLogger.end("SeaPdpStarterOptimized@3f18.open$1$1");
  }

  /**
   * Same steps as acceptOpenError, but it clears PdpLoaderA's pending request and opens the page
   * through PdpLoaderA.
   */
  public static final void acceptSeaOpenError(PdpStarterConsumer t, Object o) {
    TraceLogger.begin("SeaPdpStarterOptimized@3f18.open$1$2");
    Throwable error = (Throwable) o;
    ProductPackStruct struct = null;
    ((PdpLoaderA)t.first).pendingRequest = null;
    if (error instanceof PdpResponseException) {
      PdpResponseException exception = (PdpResponseException) error;
      ProductInfoPackData data = exception.getResp().data;
      if (data != null) {
        List<ProductPackStruct> productionInfoPack = data.productionInfoPack;
        if (productionInfoPack != null) {
          struct = ListUtils17.firstPack(productionInfoPack);
        }
      }
      if (!((BooleanHolder)t.second).element) {
        PdpLoaderA.open(((HostActivity)t.third), ((IPdpStarter.PdpEnterParam)t.fourth), struct, t.time, ((PdpProductPackHolder)t.fifth).position, exception.getCode());
      }
    }
    else {
      ((IPdpStarter.PdpEnterParam)t.fourth).getProductId();
      String awemeId = ((IPdpStarter.PdpEnterParam)t.fourth).getAwemeId();
      String clickFrom = ((IPdpStarter.PdpEnterParam)t.fourth).getClickFrom();
      EventBus2.post(new BusEvent10(5, awemeId, clickFrom, null));
      if (!((BooleanHolder)t.second).element) {
        HostActivity activity = (HostActivity)t.third;
        String message = activity.getString(R.string.fdb);
        ToastBuilder6 toast = new ToastBuilder6(activity);
        toast.setText(message);
        toast.show();
      }
    }
    TraceLogger.end("SeaPdpStarterOptimized@3f18.open$1$2");
  }
}
