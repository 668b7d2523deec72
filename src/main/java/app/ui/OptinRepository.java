/*
 * Abstracts the two qualification-related network calls that return observables.
 */
package app.ui;

import webcast.api.sub.SMBOptInQualificationResponse;

public interface OptinRepository {
   Observable finishSmbTask();

   Observable<Response<SMBOptInQualificationResponse.ResponseData>> getSmbQualification();
}
