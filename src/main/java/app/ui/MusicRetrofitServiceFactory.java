/*
 * Creates a Retrofit service for the given interface from a builder on the base URL with the music
 * tab interceptor attached.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.monitor.MusicTabInterceptor;

public final class MusicRetrofitServiceFactory implements ServiceCreator {
  @Override
  public final <T> T create(Class<T> cls) {
    // Each call starts a fresh builder, so every created service gets its own interceptor.
    RetrofitBuilder builder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConstants.BASE_URL);
    builder.addInterceptor(new MusicTabInterceptor());
    return builder.build().retrofit.LIZ(cls);
  }
}
