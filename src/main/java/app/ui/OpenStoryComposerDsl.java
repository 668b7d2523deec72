/*
 * Mutable input for the story composer: an optional basic model carrying the creation id, plus
 * optional photo and video input. toString writes each nested object inline, e.g.
 * OpenStoryComposerDsl(basic=OpenStoryBasicModel(creationId=abc), addToStoryPhotoData=null,
 * addToStoryVideoData=null, callback=null).
 */
package app.ui;

public final class OpenStoryComposerDsl {
    public AddToStoryPhotoInputData addToStoryPhotoData;
    public AddToStoryVideoInputData addToStoryVideoData;
    public OpenStoryBasicModel basic;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenStoryComposerDsl(");
        sb.append("basic=");
        OpenStoryBasicModel basicModel = this.basic;
        // The nested text is built only when the model exists, and only creationId is included.
        String basicText = basicModel != null
            ? StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("OpenStoryBasicModel(")
                    .append("creationId=")
                    .append(basicModel.creationId)
                    .append(')'))
            : null;
        // An absent part prints the literal "null", so the output has the same shape whichever
        // fields are set.
        sb.append(basicText != null ? basicText : "null").append(", ");
        sb.append("addToStoryPhotoData=");
        AddToStoryPhotoInputData photoData = this.addToStoryPhotoData;
        // Only photoUri is shown for photo data, whatever else that object holds.
        String photoText = photoData != null
            ? StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("AddToStoryPhotoInputData(")
                    .append("photoUri=")
                    .append(photoData.photoUri)
                    .append(')'))
            : null;
        sb.append(photoText != null ? photoText : "null").append(", ");
        sb.append("addToStoryVideoData=");
        AddToStoryVideoInputData videoData = this.addToStoryVideoData;
        String videoText = videoData != null
            ? StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("AddToStoryVideoInputData(")
                    .append("videoUri=")
                    .append(videoData.videoUri)
                    .append(')'))
            : null;
        sb.append(videoText != null ? videoText : "null").append(", ");
        // callback is always printed as null; this class has no callback field to read.
        sb.append("callback=").append("null");
        sb.append(")");
        String str = sb.toString();
        return str;
    }
}
