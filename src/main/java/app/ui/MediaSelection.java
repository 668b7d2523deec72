/*
 * Holds a selection split into three ordered sets of media models, plus an optional uri and a tag
 * that starts empty. The merge and the count use only the primary and secondary sets.
 * getSubType1Media reads only the primary set, and the extra set is not read by any method here.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MediaSelection {
    public Uri uri;
    public String tag = "";
    /**
     * LinkedHashSet keeps insertion order and ignores a model that is already present; the merge
     * below walks the sets in this order.
     */
    public final Set<TikTokMediaModel> primaryMedia = new LinkedHashSet();
    public final Set<TikTokMediaModel> secondaryMedia = new LinkedHashSet();
    public final Set<TikTokMediaModel> extraMedia = new LinkedHashSet();

    // Merges both sets, taking the item with the later date first.
    public final ArrayList<TikTokMediaModel> mergeByDate() {
        TikTokMediaModel tikTokMediaModel;
        ArrayList<TikTokMediaModel> arrayList = new ArrayList<>();
        Iterator<TikTokMediaModel> it = this.primaryMedia.iterator();
        Iterator<TikTokMediaModel> it2 = this.secondaryMedia.iterator();
        TikTokMediaModel mediaModel = it.hasNext() ? it.next() : null;
        TikTokMediaModel tikTokMediaModel2 = it2.hasNext() ? it2.next() : null;
        while (true) {
            // Ties go to primary. Example: primary dates 5,3 and secondary dates 4,3 yield
            // 5p,4s,3p,3s. The output is newest-first only when each set already iterates
            // newest-first.
            if (mediaModel != null && (tikTokMediaModel2 == null || mediaModel.date >= tikTokMediaModel2.date)) {
                arrayList.add(mediaModel);
                TikTokMediaModel mediaModel2 = it.hasNext() ? it.next() : null;
                mediaModel = mediaModel2;
            } else if (tikTokMediaModel2 == null) {
                break;
            } else {
                arrayList.add(tikTokMediaModel2);
                if (it2.hasNext()) {
                    tikTokMediaModel = it2.next();
                } else {
                    tikTokMediaModel = null;
                }
                tikTokMediaModel2 = tikTokMediaModel;
            }
        }
        return arrayList;
    }

    public final List<TikTokMediaModel> getSubType1Media() {
        ArrayList arrayList = new ArrayList();
        Iterator<TikTokMediaModel> it = this.primaryMedia.iterator();
        TikTokMediaModel mediaModel = it.hasNext() ? it.next() : null;
        while (mediaModel != null) {
            // Keeps only primary-set models whose subType is exactly 1, in set order.
            if (mediaModel.subType == 1) {
                arrayList.add(mediaModel);
            }
            if (it.hasNext()) {
                mediaModel = it.next();
            } else {
                mediaModel = null;
            }
        }
        return arrayList;
    }

    public final int getCount() {
        // Extra media are not counted.
        return this.primaryMedia.size() + this.secondaryMedia.size();
    }
}
