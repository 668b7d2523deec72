/*
 * Builds the audience ranking entrance view model by wiring a full object graph around one
 * DataChannel. Local and remote data sources plus two preloaders feed a repository, three use
 * cases share that repository, and all of them go into the view model. The create call does not
 * look at which class is asked for and always returns that view model. The two CreationExtras
 * overloads delegate to ViewModelFactoryHelper, passing this factory along.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.android.livesdk.rank.impl.viewmodel.AudienceRankingEntranceViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.reflect.KClass;

public final class AudienceRankingViewModelFactory implements ViewModelProvider.Factory {
   public final DataChannel channel;

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      LiveLogger.log("AudienceRankingEntranceViewModelFactory", "create");
      // Every create call builds new data sources, a new repository and new use cases, so only the
      // channel is shared between the view models this factory returns.
      LocalAudienceRankingDataSource localDataSource = new LocalAudienceRankingDataSource(this.channel);
      AudienceRankingRemoteDataSource remoteDataSource = new AudienceRankingRemoteDataSource(this.channel);
      AudienceRankingDataPreload dataPreload = new AudienceRankingDataPreload();
      AudienceRankingEntranceDataPreload entranceDataPreload = new AudienceRankingEntranceDataPreload();
      AudienceRankingRepositoryImpl repository = new AudienceRankingRepositoryImpl(localDataSource, remoteDataSource, dataPreload, entranceDataPreload);
      AudienceRankingEntranceUseCase entranceUseCase = new AudienceRankingEntranceUseCase(repository, this.channel);
      TopBuyerRefreshUseCase topBuyerRefreshUseCase = new TopBuyerRefreshUseCase(repository);
      TopBuyerUseCase topBuyerUseCase = new TopBuyerUseCase(repository);
      // modelClass is never checked, so callers must request a type that
      // AudienceRankingEntranceViewModel can be assigned to.
      return (T) new AudienceRankingEntranceViewModel(this.channel, repository, entranceUseCase, topBuyerRefreshUseCase, topBuyerUseCase);
   }

   public AudienceRankingViewModelFactory(DataChannel channel) {
      this.channel = channel;
   }

   @Override
   public final ViewModel create(KClass modelClass, CreationExtras extras) {
      return ViewModelFactoryHelper.create(this, modelClass, extras);
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      return ViewModelFactoryHelper.createForClass(this, modelClass, extras);
   }
}
