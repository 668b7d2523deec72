/*
 * Binds a Cleanup factory to a LifecycleOwner inside a composer group. BindLifecycle (one key) and
 * bindLifecycleKeyed (two keys) build per-parameter change flags and resolve the owner. They keep
 * a LifecycleOwnerWrapper in a group slot, rebuilt when a key or the owner changes, then call
 * bindLifecycleInternal, which keeps a LifecycleEffectAction in its own slot and passes it to
 * EffectHandler3.runEffect. Each method attaches to the finishRestartGroup result an update block
 * built from its own arguments.
 */
package app.ui;

import X._0niy;
import X._0niz;

import lambdas.BindLifecycleBlock;
import lambdas.LifecycleBinding;
import lambdas.LifecycleEffectAction;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class LifecycleEffects {
    public static final void BindLifecycle(Object key, LifecycleOwner owner, Function1<? super LifecycleOwnerWrapper, ? extends Cleanup> binding, _0niy composer, int changed, int defaultsFlags) {
        LifecycleOwner resolvedOwner = owner;
        GroupComposer group = composer.LJIIJ(-1408314671);
        int changedFlags;
        // Each parameter gets a 3-bit field: key at 2 and 4, owner at 16 and 32, binding at 128
        // and 256. The lower bit means compared equal and the higher bit means changed, and a
        // defaulted parameter gets the whole field (6, 48, 384). Bits 1, 2 and 4 of defaultsFlags
        // mark key, owner and binding as defaulted.
        if ((defaultsFlags & 1) != 0) {
            changedFlags = changed | 6;
        } else if ((changed & 6) == 0) {
            changedFlags = (group.hasChanged(key) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 48) == 0) {
            changedFlags |= (defaultsFlags & 2) == 0 && group.hasChanged(owner) ? 32 : 16;
        }
        if ((defaultsFlags & 4) != 0) {
            changedFlags |= 384;
        } else if ((changed & 384) == 0) {
            changedFlags |= group.hasChanged(binding) ? 256 : 128;
        }
        // 147 selects bit 1 plus the three equal bits, so the second argument is false only when
        // all three parameters compared equal and bit 1 is clear. E.g. key equal, owner changed
        // and binding equal gives 162, and 162 & 147 = 130, not 146.
        if (group.shouldRun(changedFlags & 1, (changedFlags & 147) != 146)) {
            group.beginDefaults();
            if ((changed & 1) != 0 && !group.defaultsInvalidated()) {
                group.LIZJ();
                if ((defaultsFlags & 2) != 0) {
                    // -113 is ~112, which clears the owner's field whenever the owner is
                    // defaulted.
                    changedFlags &= -113;
                }
            } else if ((defaultsFlags & 2) != 0) {
                resolvedOwner = (LifecycleOwner) group.readLocal(LocalLifecycleOwnerHolder.LOCAL_LIFECYCLE_OWNER);
                changedFlags &= -113;
            }
            group.finishDefaults();
            // Non-short-circuit | runs both comparisons on every pass. The wrapper is rebuilt when
            // the key or owner changed or the slot holds _0niz.LIZIZ; otherwise the earlier
            // wrapper is reused.
            boolean invalid = group.instanceChanged(key) | group.instanceChanged(resolvedOwner);
            Object slot = group.LJJ();
            if (invalid || slot == _0niz.LIZIZ) {
                slot = new LifecycleOwnerWrapper(resolvedOwner.getLifecycle());
                group.LJJIJIIJI(slot);
            }
            // Remaps the flags to bindLifecycleInternal's parameter order: binding bits stay at
            // 128 to 512, owner bits shift right 3 into 2 to 8, and wrapper bits stay 0 so the
            // wrapper is compared there. From 162 this passes 128 | 4 = 132.
            bindLifecycleInternal(resolvedOwner, (LifecycleOwnerWrapper) slot, binding, group, (changedFlags & 896) | ((changedFlags >> 3) & 14));
        } else {
            group.LIZJ();
        }
        ScopeUpdate endRestartGroup = group.finishRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new BindLifecycleBlock(key, resolvedOwner, binding, changed, defaultsFlags, 3);
        }
    }

    public static final void bindLifecycleKeyed(Object key, Object key1, LifecycleOwner owner, Function1<? super LifecycleOwnerWrapper, ? extends Cleanup> binding, _0niy composer, int changed, int defaultsFlags) {
        LifecycleOwner resolvedOwner = owner;
        GroupComposer group = composer.LJIIJ(696924721);
        int changedFlags;
        // Same scheme with four fields: key 2/4, key1 16/32, owner 128/256 and binding 1024/2048.
        // defaultsFlags bits 1, 2, 4 and 8 mark them defaulted, and 1171 and 1170 play the roles
        // of 147 and 146.
        if ((defaultsFlags & 1) != 0) {
            changedFlags = changed | 6;
        } else if ((changed & 6) == 0) {
            changedFlags = (group.hasChanged(key) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((defaultsFlags & 2) != 0) {
            changedFlags |= 48;
        } else if ((changed & 48) == 0) {
            changedFlags |= group.hasChanged(key1) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changedFlags |= (defaultsFlags & 4) == 0 && group.hasChanged(owner) ? 256 : 128;
        }
        if ((defaultsFlags & 8) != 0) {
            changedFlags |= 3072;
        } else if ((changed & 3072) == 0) {
            changedFlags |= group.hasChanged(binding) ? 2048 : 1024;
        }
        if (group.shouldRun(changedFlags & 1, (changedFlags & 1171) != 1170)) {
            group.beginDefaults();
            if ((changed & 1) != 0 && !group.defaultsInvalidated()) {
                group.LIZJ();
                if ((defaultsFlags & 4) != 0) {
                    // -897 is ~896, which clears the owner's field (128 to 512).
                    changedFlags &= -897;
                }
            } else if ((defaultsFlags & 4) != 0) {
                resolvedOwner = (LifecycleOwner) group.readLocal(LocalLifecycleOwnerHolder.LOCAL_LIFECYCLE_OWNER);
                changedFlags &= -897;
            }
            group.finishDefaults();
            boolean invalid = group.instanceChanged(key) | group.instanceChanged(key1) | group.instanceChanged(resolvedOwner);
            Object slot = group.LJJ();
            if (invalid || slot == _0niz.LIZIZ) {
                slot = new LifecycleOwnerWrapper(resolvedOwner.getLifecycle());
                group.LJJIJIIJI(slot);
            }
            // Binding bits shift right 3 from 1024..4096 to 128..512, and owner bits shift right 6
            // from 128..512 to 2..8; e.g. owner changed (256) becomes 4.
            bindLifecycleInternal(resolvedOwner, (LifecycleOwnerWrapper) slot, binding, group, ((changedFlags >> 3) & 896) | ((changedFlags >> 6) & 14));
        } else {
            group.LIZJ();
        }
        ScopeUpdate endRestartGroup = group.finishRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new BindLifecycleKeyedBlock(key, key1, resolvedOwner, binding, changed, defaultsFlags);
        }
    }

    public static final void bindLifecycleInternal(LifecycleOwner lifecycleOwner, LifecycleOwnerWrapper wrapper, Function1<? super LifecycleOwnerWrapper, ? extends Cleanup> binding, _0niy composer, int changed) {
        GroupComposer group = composer.LJIIJ(228371534);
        int changedFlags;
        if ((changed & 6) == 0) {
            changedFlags = (group.hasChanged(lifecycleOwner) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 48) == 0) {
            changedFlags |= group.hasChanged(wrapper) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changedFlags |= group.hasChanged(binding) ? 256 : 128;
        }
        if (group.shouldRun(changedFlags & 1, (changedFlags & 147) != 146)) {
            // The binding counts as changed only when its field is exactly 256, while the wrapper
            // and owner are compared directly. Any of these, or _0niz.LIZIZ in the slot, yields a
            // new LifecycleEffectAction.
            boolean invalid = group.hasChanged(wrapper) | ((changedFlags & 896) == 256) | group.hasChanged(lifecycleOwner);
            Object obj = group.LJJ();
            if (invalid || obj == _0niz.LIZIZ) {
                obj = new LifecycleEffectAction(lifecycleOwner, wrapper, binding, 1);
                group.LJJIJIIJI(obj);
            }
            EffectHandler3.runEffect(lifecycleOwner, wrapper, (Function1) obj, group);
        } else {
            group.LIZJ();
        }
        ScopeUpdate endRestartGroup = group.finishRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LifecycleBinding(lifecycleOwner, wrapper, binding, changed, 1);
        }
    }
}
