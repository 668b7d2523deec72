/*
 * Kotlin property reference to ChooseMediaState's albumAssetCount, shared through INSTANCE; get
 * casts the receiver to ChooseMediaState and returns getAlbumAssetCount, typed by the signature as
 * the mediaselector model's AlbumAssetCount.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AlbumAssetCountProperty extends PropertyReference1Impl {
   public static final AlbumAssetCountProperty INSTANCE = new AlbumAssetCountProperty();

   @Override
   public final Object get(Object state) {
      return ((ChooseMediaState)state).getAlbumAssetCount();
   }

   public AlbumAssetCountProperty() {
      super(ChooseMediaState.class, "albumAssetCount",
              "getAlbumAssetCount()Lcom/ss/android/ugc/aweme/shortvideo/mediaselector/model/AlbumAssetCount;", 0);
   }
}
