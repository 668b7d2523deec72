/*
 * Base for course detail states; getData returns response data only for PageDataFetched or
 * GpIapInfoFetched, and null for any other state.
 */
package app.ui;

import webcast.api.smb.GetSMBCourseDetailResponse;

public abstract class CourseDetailHolder {


    public final GetSMBCourseDetailResponse.Data getData() {
        if (this instanceof PageDataFetched) {
            return ((PageDataFetched) this).data;
        }
        if (this instanceof GpIapInfoFetched) {
            return ((GpIapInfoFetched) this).data;
        }
        return null;
    }
}
