/*
 * ViewModel factory for a mention video list that picks the concrete model from the assem's
 * current list params. The Class-based create reads videoListType, using 1 when no params are set,
 * and builds the chosen model through its public no-argument constructor; the requested class only
 * fixes the return type. The two overloads with creation extras hand off to _0TdQ helpers, and any
 * reflection failure is rethrown unwrapped.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.assem.MentionVideoListAssem;
import com.ss.android.ugc.aweme.viewmodel.MentionFavoriteVideoVM;
import com.ss.android.ugc.aweme.viewmodel.MentionMusicVideoVM;
import com.ss.android.ugc.aweme.viewmodel.MentionPostedAndLikeVideoVM;

import X._0OYR;
import X._0TdQ;
import X._0zQu;

public final class MentionViewModelFactory implements ViewModelProvider.Factory {
    public final MentionVideoListAssem assem;

    public MentionViewModelFactory(MentionVideoListAssem mentionVideoListAssem) {
        this.assem = mentionVideoListAssem;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            int type = 1;
            // Read on each create call, so the model follows the params present at creation time;
            // null params keep type 1, which leads to MentionFavoriteVideoVM.
            MentionVideoListParams listParams = (MentionVideoListParams) this.assem.videoListParams.getValue();
            if (listParams != null) {
                type = listParams.videoListType;
            }
            // Types 6 and 9 share the posted/liked model; anything else but 8 is the favorite list.
            if (type != 6) {
                if (type == 8) {
                    return (T) MentionMusicVideoVM.class.getConstructor().newInstance();
                }
                if (type != 9) {
                    return (T) MentionFavoriteVideoVM.class.getConstructor().newInstance();
                }
            }
            // Reached for types 6 and 9 only. Example: type 9 passes both inner checks without
            // returning and ends here.
            return (T) MentionPostedAndLikeVideoVM.class.getConstructor().newInstance();
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable itself, so a checked exception such as
            // NoSuchMethodException escapes unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ViewModel create(_0zQu modelClass, _0OYR creationExtras) {
        return _0TdQ.LIZ(this, modelClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, _0OYR creationExtras) {
        return _0TdQ.LIZJ(this, cls, creationExtras);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause at the call
     * site; the declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
