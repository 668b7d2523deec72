/*
 * Combines the six load-retreat configuration sources into one EcomLoadRetreatConfigData when
 * invoked as a Kotlin Function0. It collects each source's data in a fixed order, default first
 * and then ext1 through ext5, and folds them from left to right, so each step merges the result so
 * far with the next source. Maps are merged with the result so far passed first, lists are joined
 * with the newer source passed first, booleans are ORed, the detect level takes the maximum, and
 * nullable fields keep the first non-null value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigData;
import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigImagePolicy;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceConditionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MergeLoadRetreatConfigs extends LambdaBase implements Function0 {

  public MergeLoadRetreatConfigs() {
    // Arity 0 matches the no-argument invoke.
    super(0);
  }

  @Override
  public Object invoke() {
    // Source order matters: it decides which value wins in the first-non-null fields and the
    // argument order in every list and map merge.
    List sources = ListUtils16.listOf(new LoadRetreatConfigSource[]{
        LoadRetreatDefaultConfig.INSTANCE,
        LoadRetreatExt1Config.INSTANCE,
        LoadRetreatExt2Config.INSTANCE,
        LoadRetreatExt3Config.INSTANCE,
        LoadRetreatExt4Config.INSTANCE,
        LoadRetreatExt5Config.INSTANCE
    });
    // Used only as the initial capacity of the list.
    int size = CollectionUtils2.collectionSizeOrDefault(sources, 10);
    ArrayList configs = new ArrayList(size);
    for (LoadRetreatConfigSource source : (List<LoadRetreatConfigSource>) sources) {
      configs.add(source.data());
    }

    Iterator iterator = configs.iterator();
    // With six fixed sources this branch is not reached; it is the usual reduce guard for an empty
    // list.
    if (!iterator.hasNext()) {
      throw new UnsupportedOperationException("Empty collection can't be reduced.");
    }
    Object result = iterator.next();

    while (iterator.hasNext()) {
      Object next = iterator.next();
      EcomLoadRetreatConfigData current = (EcomLoadRetreatConfigData) result;

      // Lists pass next before current, the reverse of the map merges below, so a change to one
      // order without the other changes which entries come first.
      List enableSubs = ListUtils17.plus(
          ((EcomLoadRetreatConfigData) next).enableSubs,
          current.enableSubs);
      Map pages = MapUtilsKt.plus(
          current.pages, 
          ((EcomLoadRetreatConfigData) next).pages);
      Map scenes = MapUtilsKt.plus(
          current.scenes, 
          ((EcomLoadRetreatConfigData) next).scenes);
      Map channelStartScene = MapUtilsKt.plus(
          current.channelStartScene, 
          ((EcomLoadRetreatConfigData) next).channelStartScene);
      Map channelStartSceneLow = MapUtilsKt.plus(
          current.channelStartSceneLow, 
          ((EcomLoadRetreatConfigData) next).channelStartSceneLow);
      Map channelStartSceneHigh = MapUtilsKt.plus(
          current.channelStartSceneHigh, 
          ((EcomLoadRetreatConfigData) next).channelStartSceneHigh);
      List routerStartScene = ListUtils17.plus(
          ((EcomLoadRetreatConfigData) next).routerStartScene,
          current.routerStartScene);
      List routerStartSceneLow = ListUtils17.plus(
          ((EcomLoadRetreatConfigData) next).routerStartSceneLow,
          current.routerStartSceneLow);
      List routerStartSceneHigh = ListUtils17.plus(
          ((EcomLoadRetreatConfigData) next).routerStartSceneHigh,
          current.routerStartSceneHigh);
      Map nativePrefetchScene = MapUtilsKt.plus(
          current.nativePrefetchScene, 
          ((EcomLoadRetreatConfigData) next).nativePrefetchScene);
      // ORed, so once any source sets blockGC the merged result keeps it true.
      boolean blockGC = current.blockGC || ((EcomLoadRetreatConfigData) next).blockGC;

      // The image policy is merged field by field, and the value so far wins unless it is null;
      // e.g. default lynxImageClear null and ext1 5 gives 5, and a later ext2 value of 7 is
      // ignored.
      EcomLoadRetreatConfigImagePolicy currentImage = current.imagePolicy;
      EcomLoadRetreatConfigImagePolicy nextImage = ((EcomLoadRetreatConfigData) next).imagePolicy;

      Integer lynxImageUpdate = currentImage.lynxImageUpdate;
      if (lynxImageUpdate == null) {
        lynxImageUpdate = nextImage.lynxImageUpdate;
      }
      Integer lynxImageClear = currentImage.lynxImageClear;
      if (lynxImageClear == null) {
        lynxImageClear = nextImage.lynxImageClear;
      }
      Integer lynxImageClearRun = currentImage.lynxImageClearRun;
      if (lynxImageClearRun == null) {
        lynxImageClearRun = nextImage.lynxImageClearRun;
      }
      Long lynxImageClearDelay = currentImage.lynxImageClearDelay;
      if (lynxImageClearDelay == null) {
        lynxImageClearDelay = nextImage.lynxImageClearDelay;
      }

      EcomLoadRetreatConfigImagePolicy policy = new EcomLoadRetreatConfigImagePolicy(
          lynxImageUpdate,
          lynxImageClear,
          lynxImageClearRun,
          lynxImageClearDelay
      );

      Map debugScene = MapUtilsKt.plus(
          current.debugScene, 
          ((EcomLoadRetreatConfigData) next).debugScene);
      // Keeps the highest level seen; e.g. levels 0, 2 and 1 across the sources merge to 2.
      int quickTapMaxDetectLevel = Math.max(
          current.quickTapMaxDetectLevel,
          ((EcomLoadRetreatConfigData) next).quickTapMaxDetectLevel);
      // The first non-null condition in source order wins.
      ECDispatchResourceConditionItem netCondition = current.netCondition;
      if (netCondition == null) {
        netCondition = ((EcomLoadRetreatConfigData) next).netCondition;
      }
      boolean netConditionReverse = current.netConditionReverse
          || ((EcomLoadRetreatConfigData) next).netConditionReverse;

      // The rebuilt object becomes the result so far for the next step; after the loop it holds
      // the merge of all six sources.
      result = new EcomLoadRetreatConfigData(
          enableSubs,
          pages,
          scenes,
          channelStartScene,
          channelStartSceneLow,
          channelStartSceneHigh,
          routerStartScene,
          routerStartSceneLow,
          routerStartSceneHigh,
          nativePrefetchScene,
          blockGC,
          policy,
          debugScene,
          quickTapMaxDetectLevel,
          netCondition,
          netConditionReverse
      );
    }

    return result;
  }
}
