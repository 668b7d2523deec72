/*
 * Resolves the IPhotoModeAbility for the ability scope of the desc view's assem. When
 * FlagHolder442.hasLevel() is true, it first searches using explicit type references for
 * VideoCellScope and the ability, returning any hit. In every other case it falls back to the
 * plain AbilityRegistry.getAbility lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;

import kotlin.jvm.functions.Function0;

public final class PhotoModeAbilityGetter extends Lambda implements Function0 {
    public final VideoDescView descView;

    public PhotoModeAbilityGetter(VideoDescView videoDescView) {
        super(0);
        this.descView = videoDescView;
    }

    @Override
    public final Object invoke() {
        Scope scope = AbilityRegistry.getScope(this.descView.descAssem);
        TypeRef scopeType = TypeRefs.of(VideoCellScope.class);
        TypeRef abilityType = TypeRefs.of(IPhotoModeAbility.class);
        if (FlagHolder442.hasLevel()) {
            // A non-null hit is cast to FeedMarker, so it must be one; a null hit falls through to
            // the general lookup at the end.
            FeedMarker findAbility = (FeedMarker) AbilityRegistry.findAbility(scope, scopeType, abilityType);
            if (findAbility != null) {
                return findAbility;
            }
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("photoAbility ");
            newBuilder.append(scopeType);
            newBuilder.append(", ");
            newBuilder.append(abilityType);
            StringBuilderUtils.build(newBuilder);
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("require di ability ");
            newBuilder2.append(IPhotoModeAbility.class);
            newBuilder2.append(" but get null");
            new RuntimeException(StringBuilderUtils.build(newBuilder2));
        }
        return AbilityRegistry.getAbility(scope, IPhotoModeAbility.class, null);
    }
}
