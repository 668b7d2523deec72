/*
 * Handles the close bridge call in one of two modes. With a non-empty container_list, it tears
 * down each named container: it removes any short-touch entry, closes the popup of a live
 * SparkContext registered under that id, drops the registry entry and releases the container
 * through the host. Without a list, it acts on the calling container. A transaction holding that
 * container is either updated with channel code 4 or set to state 1; otherwise the container's
 * popup is closed and the container is released. Every path reports success with an empty result
 * model.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdkapi.host.IHostHybrid;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CloseBridgeHandler extends CloseBridgeMethodBase {
   @Override
   public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext bridgeContext) {
      CloseBridgeParams params = (CloseBridgeParams) model;
      List<String> containerIDList = params.getContainerList();
      // A null or empty list selects the calling-container path below. Blank ids in a non-empty
      // list are skipped without error.
      if (!(containerIDList == null || containerIDList.isEmpty())) {
         Iterator iterator = containerIDList.iterator();
         while (iterator.hasNext()) {
            String containerID = (String) iterator.next();
            if (!TextUtils.isEmpty(containerID)) {
               // The entry is looked up first, so removeEntry runs only for ids that already have
               // one.
               if (((IShortTouchService) ServiceLocator26.getService(IShortTouchService.class)).findEntry(ShortTouchEvent.ID, containerID) != null) {
                  ((ShortTouchServiceImpl) ServiceLocator26.getService(IShortTouchService.class)).removeEntry(ShortTouchEvent.ID, containerID);
               }
               // The registry holds weak references. Either the reference or its target can be
               // null, and then no popup is closed.
               WeakReference sparkContextWeakReference = (WeakReference) SparkContextRegistry.contexts.get(containerID);
               if (sparkContextWeakReference != null) {
                  SparkContext sparkContext = (SparkContext) sparkContextWeakReference.get();
                  if (sparkContext != null) {
                     PopupView popupView = sparkContext.getPopupView();
                     if (popupView != null) {
                        popupView.close();
                     }
                  }
               }
               // Removal and release run for every non-blank id, whether or not a context was
               // found.
               SparkContextRegistry.contexts.remove(containerID);
               ((IHostHybrid) ServiceLocator26.getService(IHostHybrid.class)).releaseContainer(containerID);
            }
         }
      } else {
         // Without a container list, the calling container itself is closed
         String containerID = null;
         // When the SDK context is absent, containerID stays null. Nothing is closed, but success
         // is still reported at the end.
         BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
         if (bridgeSdkContext != null) {
            containerID = bridgeSdkContext.getContainerID();
         }
         Number enableGoBackParam = params.getEnableGoBack();
         // Only an int value of 1 enables going back; null, 0 or 2 lead to the state-1 branch. A
         // value such as 1.7 also counts, because intValue truncates it to 1.
         boolean enableGoBack = enableGoBackParam != null && enableGoBackParam.intValue() == 1;
         if (containerID != null) {
            if (enableGoBack) {
               // Scans the transactions in order and acts only on the first whose channel map
               // holds this id. It then reports success and returns, skipping the popup close and
               // release below.
               ArrayList<ContainerTransaction> transactions = (ArrayList<ContainerTransaction>) (ArrayList) ColorTracker.instance.transactions;
               Iterator iterator = transactions.iterator();
               while (iterator.hasNext()) {
                  ContainerTransaction transaction = (ContainerTransaction) iterator.next();
                  ChannelListener channelListener = (ChannelListener) transaction.channels.get(containerID);
                  if (channelListener != null) {
                     // The matching channel is updated with code 4 instead of the container being
                     // closed here.
                     transaction.updateChannel(channelListener, 4);
                     completionBlock.onSuccess((XBaseResultModel) ModelFactory.createModel(CloseBridgeResult.class, null), "");
                     return;
                  }
               }
            } else {
               ArrayList<ContainerTransaction> transactions = (ArrayList<ContainerTransaction>) (ArrayList) ColorTracker.instance.transactions;
               Iterator iterator = transactions.iterator();
               while (iterator.hasNext()) {
                  ContainerTransaction transaction = (ContainerTransaction) iterator.next();
                  if (transaction.channels.get(containerID) != null) {
                     // Without go-back, the whole owning transaction is set to state 1.
                     transaction.setState(1);
                     completionBlock.onSuccess((XBaseResultModel) ModelFactory.createModel(CloseBridgeResult.class, null), "");
                     return;
                  }
               }
            }
            // Reached only when no transaction holds the container. If the lookup finds nothing,
            // hybridContext stays null, the instanceof check fails and only the release runs.
            KitView container = ContainerRegistry.findContainer(containerID);
            HybridContext hybridContext = null;
            if (container != null) {
               hybridContext = container.getHybridContext();
            }
            if (hybridContext instanceof SparkContext) {
               SparkContext sparkContext = (SparkContext) hybridContext;
               if (sparkContext != null) {
                  PopupView popupView = sparkContext.getPopupView();
                  if (popupView != null) {
                     popupView.close();
                  }
               }
            }
            ((IHostHybrid) ServiceLocator26.getService(IHostHybrid.class)).releaseContainer(containerID);
         }
      }
      // Reached by the list path, by a null containerID and by the fallback close. The early
      // returns report success themselves, so each path reports it once.
      completionBlock.onSuccess((XBaseResultModel) ModelFactory.createModel(CloseBridgeResult.class, null), "");
   }

   /**
    * Returns true only when the chain from the SDK context through the wrapper to its config
    * yields the WEB bridge context. Any null link along the way gives false.
    */
   @Override
   public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
      BridgeContext bridgeContext = null;
      BridgeContextWrapper wrapper;
      BridgeConfig bridgeConfig;
      // The assignments inside the condition walk the chain and stop at the first null.
      if (bridgeSdkContext != null && (wrapper = bridgeSdkContext.getWrapper()) != null && (bridgeConfig = wrapper.info.config) != null) {
         bridgeContext = bridgeConfig.bridgeContext;
      }
      if (bridgeContext == BridgeContext.WEB) {
         return true;
      } else {
         return false;
      }
   }
}
