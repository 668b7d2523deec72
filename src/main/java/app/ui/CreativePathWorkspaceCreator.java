/*
 * Parcelable creator that hands the whole Parcel to the CreativePathWorkspaceImpl constructor and
 * builds typed arrays of that class for newArray.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.file.CreativePathWorkspaceImpl;

public final class CreativePathWorkspaceCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new CreativePathWorkspaceImpl(parcel);
        }

        @Override
        public Object[] newArray(int size) {
          return new CreativePathWorkspaceImpl[size];
        }
    }
