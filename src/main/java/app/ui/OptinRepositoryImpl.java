/*
 * Implements the repository by delegating each call directly to the injected PCS API, adding no
 * caching or transformation of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class OptinRepositoryImpl implements OptinRepository {
   public final PcsApi api;

   public OptinRepositoryImpl(PcsApi api) {
      this.api = api;
   }

   @Override
   public final Observable finishSmbTask() {
      return this.api.finishSmbTask(12);
   }

   @Override
   public final Observable<Response<SMBOptInQualificationResponse.ResponseData>> getSmbQualification() {
      return this.api.getSmbQualification();
   }
}
