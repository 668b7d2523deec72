/*
 * Builds a large-image dialog fragment. Its arguments bundle carries, under the key data, a
 * ViewLargeImageData made from the image list, part id, params and report fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoViewLargeImageDialogFragment;

public final class LargeImageDialogFactory {
    public static TakoViewLargeImageDialogFragment create(String partId, java.util.Map params,
                                                          java.util.List imageList,
                                                          java.util.List reportFields) {
        TakoViewLargeImageDialogFragment fragment = new TakoViewLargeImageDialogFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        // The third ViewLargeImageData argument is fixed to true for every dialog this factory
        // creates.
        ViewUtils5.putArgument(arguments, "data",
                new ViewLargeImageData(imageList, partId, true, params, reportFields));
        fragment.setArguments(arguments);
        return fragment;
    }
}
