/*
 * Immutable value that identifies a trace by tenant, business and scene. Its equality, hashing and
 * readable toString let keys be compared and used in hash-based collections.
 */
package app.ui;

import com.bytedance.aigc.proto.Business;
import com.bytedance.aigc.proto.Scene;
import com.bytedance.aigc.proto.Tenant;

public final class AiKitTraceKey {

    public final Business business;
    public final Scene scene;
    public final Tenant tenant;

    public AiKitTraceKey(Tenant tenant, Business business, Scene scene) {
        this.tenant = tenant;
        this.business = business;
        this.scene = scene;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiKitTraceKey)) {
            return false;
        }
        AiKitTraceKey aiKitTraceKey = (AiKitTraceKey) obj;
        // Fields are compared by identity, so two keys are equal only when they hold the very same
        // tenant, business and scene instances.
        if (this.tenant != aiKitTraceKey.tenant) {
            return false;
        }
        if (this.business != aiKitTraceKey.business) {
            return false;
        }
        return this.scene == aiKitTraceKey.scene;
    }

    public final int hashCode() {
        // Uses the usual multiplier of 31, so all three fields must be non-null. For example,
        // field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (((this.tenant.hashCode() * 31) + this.business.hashCode()) * 31) + this.scene.hashCode();
    }

    public final String toString() {
        // Output has the form AIKitTraceKey(tenant=..., business=..., scene=...).
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("AIKitTraceKey(tenant=");
        sb.append(this.tenant);
        sb.append(", business=");
        sb.append(this.business);
        sb.append(", scene=");
        sb.append(this.scene);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
