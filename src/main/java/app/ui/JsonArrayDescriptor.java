/*
 * A single shared instance describes values under the fixed name
 * kotlinx.serialization.json.JsonArray. Element count and per-element annotations, index lookup
 * and element descriptors are forwarded to a delegate taken from a _0zR1 built on _1608.LIZ, while
 * name, kind, annotations and the flags are fixed here.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.util.List;

import X._0o4L;
import X._0zR1;
import X._0zR4;
import X._15yq;
import X._15yu;
import X._15yz;
import X._1608;

public final class JsonArrayDescriptor implements _15yq {
    public static final String serialName = "kotlinx.serialization.json.JsonArray";
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public final _0zR4 delegate;

    public JsonArrayDescriptor() {
        _1608 elementSerializer = _1608.LIZ;
        this.delegate = new _0zR1<>(elementSerializer).LIZIZ;
    }

    /**
     * The count is read from the delegate's LIZIZ field on each call.
     */
    @Override
    public int LIZLLL() {
        return this.delegate.LIZIZ;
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
        return _15yz.LIZ;
    }

    /**
     * Element names are the decimal index, so index 3 yields "3".
     */
    @Override
    public String LIZIZ(int i) {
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
     * The delegate's LJIIIIZZ still runs, so anything it throws propagates, but its answer is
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
