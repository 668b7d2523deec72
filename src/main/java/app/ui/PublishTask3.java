/*
 * Carries the data for one publish. The PublishModel and the owning PublishStatus are fixed at
 * construction, and the bitmap can be replaced through setBitmap. The bitmap can start as null if
 * the caller passes null.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public abstract class PublishTask3 {
    public Bitmap bitmap;
    public final PublishModel model;
    public final PublishStatus owner;

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public PublishModel getModel() {
        return this.model;
    }

    public void setBitmap(Bitmap bitmap2) {
        this.bitmap = bitmap2;
    }

    public PublishTask3(PublishStatus publishStatus, PublishModel publishModel, Bitmap bitmap2) {
        this.owner = publishStatus;
        this.model = publishModel;
        this.bitmap = bitmap2;
    }
}
