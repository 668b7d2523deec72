/*
 * Rebuilds an ImageFilterInfo from a Parcel by reading its fields in a fixed order, which must
 * match the order in which they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo;
import com.ss.android.ugc.aweme.creative.model.edit.TemplateFilterBean;

public final class ImageFilterInfoCreator implements Parcelable.Creator {
    
    @Override
    public Object createFromParcel(Parcel parcel) {
        String filterRes = parcel.readString();
        String filterDownloadUrl = parcel.readString();
        float filterIntensity = parcel.readFloat();
        
        // Booleans travel as ints, and any nonzero value reads as true.
        boolean filterConfigReset = parcel.readInt() != 0;
        
        String filterId = parcel.readString();
        
        boolean filterReverse = parcel.readInt() != 0;
        
        // An int flag comes before the optional nested bean: 0 means null and nothing more is read
        // for it; otherwise the bean's own creator reads its fields at the current position.
        TemplateFilterBean templateFilterBean = (TemplateFilterBean) ((parcel.readInt() == 0) ? null : 
                                                TemplateFilterBean.CREATOR.createFromParcel(parcel));
        
        String adjustBundlePath = parcel.readString();
        
        return new ImageFilterInfo(filterRes, filterDownloadUrl, filterIntensity, 
                filterConfigReset, filterId, filterReverse, templateFilterBean, adjustBundlePath);
    }

    
    @Override
    public Object[] newArray(int size) {

        // Returns an array of the requested length with every slot null.
        return new ImageFilterInfo[size];
    }
}
