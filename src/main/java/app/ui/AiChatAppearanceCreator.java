/*
 * Rebuilds an AIChatAppearance from a Parcel by reading its parts in a fixed order: title bar,
 * input area, post button, an optional guide, then the theme name.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tools.data.AIChatAppearance;
import com.ss.android.ugc.tools.data.GuideAppearance;
import com.ss.android.ugc.tools.data.InputAreaAppearance;
import com.ss.android.ugc.tools.data.PostButtonAppearance;
import com.ss.android.ugc.tools.data.TitleBarAppearance;

public final class AiChatAppearanceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The reads must follow the order in which the appearance was written; the guide is
        // preceded by an int flag where 0 means absent, and the theme is read as a name and
        // converted by AppearanceTheme.valueOf.
        return new AIChatAppearance(
                TitleBarAppearance.CREATOR.createFromParcel(parcel),
                InputAreaAppearance.CREATOR.createFromParcel(parcel),
                PostButtonAppearance.CREATOR.createFromParcel(parcel),
                (GuideAppearance) (parcel.readInt() == 0 ? null : GuideAppearance.CREATOR.createFromParcel(parcel)),
                AppearanceTheme.valueOf(parcel.readString())
        );
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives a typed array of the requested length with every slot null.
        return new AIChatAppearance[i];
    }
}
