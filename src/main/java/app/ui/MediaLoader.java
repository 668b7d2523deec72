/*
 * Decides, after a page of album media has been handled, whether to fetch more. Load type 4 is
 * driven by the fragment's extraLoadRequested flag, extraLoadCount and default page size; types 1
 * and 3 are driven by mainLoadRequested, mainLoadCount and max page size. A default request while
 * the page opens with NoSceneAnimation re-requests the current count in ClearMode. Any other
 * callback advances the count and asks the media manager for the next page, and every remaining
 * case only logs.
 */
package app.ui;

import com.bytedance.jedi.arch.BaseJediViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.OpeningChooseMediaPageState;

public final class MediaLoader {
  public final MvChooseAlbumFragment fragment;

  public final void load(int loadType, MediaCallback callback) {
    if (loadType == 4) {
      if (fragment.extraLoadRequested) {
        // The default request reads the view model state to see how the page is opening; with any
        // other opening state nothing is loaded.
        if (callback == DefaultAlbumLoadRequest.INSTANCE) {
          ChooseMediaState state = (ChooseMediaState) ((BaseJediViewModel<ChooseMediaState>) ViewModelProviderHelper.of(fragment)
              .get(ChooseMediaViewModel.class)).getState();
          OpeningChooseMediaPageState openingState = state.getOpeningChooseMediaPageState();
          if (openingState == OpeningChooseMediaPageState.NoSceneAnimation.INSTANCE) {
            fragment.loadDataWithRequest(4, MvChooseAlbumFragment.defaultPageSize, fragment.extraLoadCount, fragment.pageLoadedHandler, ClearMode.INSTANCE);
            return;
          }
        } else {
          // The counter is advanced before the request: with extraLoadCount at 2, loadMedia
          // receives 3 and the field already holds 3.
          int newCount = fragment.extraLoadCount + 1;
          fragment.extraLoadCount = newCount;
          Disposable7 disposable = fragment.mediaManager.loadMedia(4, MvChooseAlbumFragment.defaultPageSize, newCount, false, fragment.pageLoadedHandler);
          fragment.disposables.add(disposable);
          return;
        }
      }
    } else if (loadType == 3 || loadType == 1) {
      if (fragment.mainLoadRequested) {
        if (callback == DefaultAlbumLoadRequest.INSTANCE) {
          ChooseMediaState state = (ChooseMediaState) ((BaseJediViewModel<ChooseMediaState>) ViewModelProviderHelper.of(fragment)
              .get(ChooseMediaViewModel.class)).getState();
          OpeningChooseMediaPageState openingState = state.getOpeningChooseMediaPageState();
          if (openingState == OpeningChooseMediaPageState.NoSceneAnimation.INSTANCE) {
            fragment.loadDataWithRequest(loadType, MvChooseAlbumFragment.maxPageSize, fragment.mainLoadCount, fragment.pageLoadedHandler, ClearMode.INSTANCE);
            return;
          }
        } else {
          int newCount = fragment.mainLoadCount + 1;
          fragment.mainLoadCount = newCount;
          Disposable7 disposable = fragment.mediaManager.loadMedia(loadType, MvChooseAlbumFragment.maxPageSize, newCount, false, fragment.pageLoadedHandler);
          fragment.disposables.add(disposable);
          return;
        }
      }
    }
    // Reached when the flag is off, when the type is not 1, 3 or 4, or when a default request
    // meets another opening state.
    StringBuilder builder = StringBuilderUtils.newBuilder()
        .append("[*]loadMedia not continue:")
        .append(callback)
        .append(",")
        .append(loadType)
        .append(",")
        .append(fragment.mainLoadRequested)
        .append(",")
        .append(fragment.extraLoadRequested);
    ToolsLog.info(AutoPickLogTag.TAG, "MvChooseAlbumFragment", StringBuilderUtils.build(builder));
  }

  public MediaLoader(MvChooseAlbumFragment fragment) {
    this.fragment = fragment;
  }
}
