package app.bridge

import app.ui.AITheaterProfileRepository
import app.ui.BaseTask
import app.ui.DiContainer
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

// Creates the profile repository, falling back to the local one when the service is missing.
class TheaterProfileProvider(val index: Int) : BaseTask(){
  override fun create(diContainer: DiContainer): Any? = when(index){
    0 -> {
      // A null theaterCameoConfig from a present service also falls back, and every fallback is a
      // new repository.
      pluggableSpi(AITheaterProfileService::class.java)?.theaterCameoConfig ?: AITheaterProfileRepository()
    }
    // Index 1 builds the same result as index 0.
    1 -> {
      pluggableSpi(AITheaterProfileService::class.java)?.theaterCameoConfig ?: AITheaterProfileRepository()
    }
    else -> super.create(diContainer)
  }
}
