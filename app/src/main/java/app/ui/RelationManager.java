package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

/**
 * The relation (follow) service: it holds the relation observable, on which a follow request's
 * result is posted and which the pages that show a user's follow state observe. Its callers reach
 * it under several names (the instance, its follow service, its current state), all this one
 * holder.
 */
public final class RelationManager {
    public static final RelationManager INSTANCE = new RelationManager();
    public static final RelationManager instance = INSTANCE;
    public static final RelationManager manager = INSTANCE;

    private final MutableLiveData<FollowStatus> relationObservable = new MutableLiveData<>();

    private RelationManager() {
    }

    public static RelationManager getInstance() {
        return INSTANCE;
    }

    public static RelationManager instance() {
        return INSTANCE;
    }

    public static RelationManager get() {
        return INSTANCE;
    }

    public RelationManager getFollowService() {
        return this;
    }

    public RelationManager getRelationManager() {
        return this;
    }

    public RelationManager getCurrent() {
        return this;
    }

    public RelationManager getCurrentState() {
        return this;
    }

    /** The follow statuses as the relation service posts them. */
    public MutableLiveData<FollowStatus> getRelationObservable() {
        return relationObservable;
    }

    public MutableLiveData<FollowStatus> getStatusLiveData() {
        return relationObservable;
    }
}
