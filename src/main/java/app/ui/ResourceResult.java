/*
 * Pairs a resource reference with its metadata, the unit passed between converters. clone builds a
 * new result with a reloaded reference and the same info object. A null or failed reload gives a
 * result whose ref is null, and a failure is logged with the value class.
 */
package app.ui;

public final class ResourceResult {
    public ResourceInfo4 info;
    public final ResourceRef2<?> ref;

    public final Class<?> getValueClass() {
        ResourceRef2<?> resourceRef2 = this.ref;
        if (resourceRef2 != null) {
            return resourceRef2.clazz;
        }
        return null;
    }

    @Override
    public final String toString() {
        String obj;
        ResourceRef2<?> resourceRef2 = this.ref;
        return (resourceRef2 == null || (obj = resourceRef2.toString()) == null) ? "resource is null" : obj;
    }

    public final ResourceResult clone(GeckoRequest request) {
        Object obj = null;
        Object obj2;
        try {
            ResourceRef2<?> resourceRef2 = this.ref;
            if (resourceRef2 != null) {
                obj2 = resourceRef2.load(request);
            } else {
                obj2 = null;
            }
            _01ih.constructor_impl(obj2);
        } catch (Throwable th) {
            obj2 = new _00x9(th);
            _01ih.constructor_impl(obj2);
        }
        if (_01ih.exceptionOrNull_impl(obj2) != null) {
            CacheLog.LOGGER.log("ResourceResult", "cloneOrNull",
                    StringBuilderHelper.build(StringBuilderHelper.obtain().append("clone resource failed, type: ").append(getValueClass())));
        }
        ResourceRef2 resourceRef2 = (ResourceRef2) (!_01ih.isFailure_impl(obj2) ? obj2 : obj);
        // The info object is shared with the clone while the ref is a fresh load. Reassigning the
        // public info field on one result leaves the other unchanged, but changes made inside the
        // info object show in both.
        return new ResourceResult(resourceRef2, this.info);
    }

    public ResourceResult(ResourceRef2<?> resourceRef2, ResourceInfo4 resourceInfo4) {
        this.ref = resourceRef2;
        this.info = resourceInfo4;
    }
}
