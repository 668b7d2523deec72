/*
 * Copies a list of image groups two levels deep. Each group becomes a new group, and each image
 * becomes a new image with the same five fields, in the original order. Nothing from the input is
 * modified.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import webcast.data.multi_guest_play.PlayImage;

public final class PlayImageListCopier {
    public static final List<PlayImageList> copyPlayImageGroups(List<PlayImageList> list) {
        // Each output list is pre-sized from its input, and an empty input gives an empty result.
        ArrayList<PlayImageList> groupCopies = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list, 10));
        for (PlayImageList group : list) {
            List<PlayImage> images = group.images;
            ArrayList<PlayImage> imageCopies = new ArrayList<>(IterableUtils.collectionSizeOrDefault(images, 10));
            for (PlayImage image : images) {
                PlayImage playImage = new PlayImage();
                playImage.uri = image.uri;
                playImage.url = image.url;
                playImage.type = image.type;
                playImage.status = image.status;
                playImage.imageId = image.imageId;
                imageCopies.add(playImage);
            }
            // The image copies are wrapped in one more new list before the group is built.
            PlayImageList playImageList = new PlayImageList(new ArrayList<>(imageCopies));
            groupCopies.add(playImageList);
        }
        return groupCopies;
    }
}
