/*
 * Collects a status code and detail text. The first status code sticks, and the first non-null
 * detail stays in detail while later details pile up in a separate builder joined by "; ".
 */
package app.ui;

public final class ResourceErrorLog {
    public Integer statusCode;
    public String detail;
    public StringBuilder detailBuilder;

    public void appendDetail(String str) {
        StringBuilder sb = this.detailBuilder;
        // The first append starts a fresh builder with no separator, and later ones add "; "
        // first. For example, "a" then "b" gives "a; b".
        StringBuilder sb2 = sb != null ? sb.append("; ") : new StringBuilder();
        sb2.append(str);
        this.detailBuilder = sb2;
    }

    public void setStatusAndDetail(int status, String detail) {
        Integer num = this.statusCode;
        // Keeps the first status code seen; later calls leave it unchanged.
        if (num == null) {
            num = Integer.valueOf(status);
        }
        this.statusCode = num;
        // A non-null detail is never overwritten; further details go to detailBuilder instead.
        if (this.detail == null) {
            this.detail = detail;
        } else {
            appendDetail(detail);
        }
    }
}
