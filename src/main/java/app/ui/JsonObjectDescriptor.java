/*
 * A single shared instance describes values under the fixed name
 * kotlinx.serialization.json.JsonObject. Element count and per-element annotations, index lookup
 * and element descriptors go to a delegate taken from a _0zR8 built on _10md.LIZ and _1608.LIZ,
 * while name, kind, annotations and the flags are fixed here.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.util.List;

import X._0o4L;
import X._0zR8;
import X._0zRA;
import X._10md;
import X._15yq;
import X._15yu;
import X._15z0;
import X._1608;

public final class JsonObjectDescriptor implements _15yq {
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public final _0zRA delegate;

    public JsonObjectDescriptor() {
        _10md keySerializer = _10md.LIZ;
        _1608 valueSerializer = _1608.LIZ;
        this.delegate = new _0zR8<>(keySerializer, valueSerializer).LIZJ;
    }

    @Override
    public int LIZLLL() {
        // The count is read from the delegate's LIZLLL field on each call.
        return this.delegate.LIZLLL;
    }

    @Override
    public String LJFF() {
        return serialName;
    }

    @Override
    public List<Annotation> getAnnotations() {
        // getClass() throws NullPointerException on a null delegate, so these methods touch the
        // delegate even though their answers are fixed.
        this.delegate.getClass();
        return _0o4L.INSTANCE;
    }

    @Override
    public _15yu getKind() {
        this.delegate.getClass();
        return _15z0.LIZ;
    }

    @Override
    public String LIZIZ(int i) {
        // Element names are the decimal index, so index 0 yields "0".
        this.delegate.getClass();
        return String.valueOf(i);
    }

    @Override
    public boolean LIZ() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public List<Annotation> LJ(int i) {
        return this.delegate.LJ(i);
    }

    @Override
    public int LJI(String name) {
        return this.delegate.LJI(name);
    }

    @Override
    public _15yq LJII(int i) {
        return this.delegate.LJII(i);
    }

    /**
     * The delegate's LJIIIIZZ runs first, so anything it throws propagates, but its answer is
     * dropped and false is always returned.
     */
    @Override
    public boolean LJIIIIZZ(int i) {
        this.delegate.LJIIIIZZ(i);
        return false;
    }

    @Override
    public boolean isInline() {
        this.delegate.getClass();
        return false;
    }
}
