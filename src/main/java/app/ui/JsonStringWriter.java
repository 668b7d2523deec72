/*
 * Streams JSON text to a ProtoOutput, tracking nesting with BaseJsonWriter's scope stack, depth,
 * path names and path indices. A name waits in pendingName until a value arrives; beforeName then
 * writes it, adding a comma when needed, and beforeValue writes the separator before the value.
 * Names and values must therefore alternate. Strings are quoted, with escapes for control
 * characters, the double quote, the backslash, U+2028 and U+2029. close checks that exactly one
 * top-level value was completed.
 */
package app.ui;

import java.io.IOException;

public final class JsonStringWriter extends BaseJsonWriter {
    /**
     * Indexed by ASCII code. A null entry means the character is copied unescaped, so only codes
     * 0–31, 34 and 92 get entries.
     */
    public static final String[] ESCAPES;
    public String pendingName;
    public final ProtoOutput sink;

    static {
        ESCAPES = new String[128];
        for (int i = 0; i <= 31; i++) {
            ESCAPES[i] = ViewUtils5.format("\\u%04x", new Object[]{i});
        }
        String[] strArr = ESCAPES;
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
    }

    public JsonStringWriter(BufferedProtoOutput bufferedProtoOutput) {
        this.sink = bufferedProtoOutput;
        // Scope 6 is the empty top level; beforeValue switches it to 7 after the first value.
        push(6);
    }

    /**
     * Copies unescaped text in bulk. i marks where the pending run starts; each character that
     * needs escaping flushes the run, writes its escape and moves i past itself. For example, a"b
     * writes a, then \", then b in the final flush.
     */
    public static void writeJsonString(ProtoOutput protoOutput, String str) {
        String[] strArr = ESCAPES;
        protoOutput.writeByte(34);
        int length = str.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            String str2;
            // Non-ASCII characters other than the two separators below stay in the run unchanged.
            if (charAt < 128) {
                str2 = strArr[charAt];
                if (str2 == null) {
                    continue;
                }
            } else if (charAt == 8232) {
                str2 = "\\u2028";
            } else if (charAt == 8233) {
                str2 = "\\u2029";
            } else {
                continue;
            }
            if (i < i2) {
                protoOutput.writeStringRange(i, i2, str);
            }
            protoOutput.writeString(str2);
            i = i2 + 1;
        }
        // Flushes the text after the last escape, or the whole string when nothing needed
        // escaping.
        if (i < length) {
            protoOutput.writeStringRange(i, length, str);
        }
        protoOutput.writeByte(34);
    }

    @Override
    public final JsonStringWriter name(String str) {
        if (str == null) {
            throw new NullPointerException("name == null");
        }
        int i = this.depth;
        // Depth 0 means close has already run.
        if (i == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        // A second name before any value is rejected.
        if (this.pendingName != null) {
            throw new IllegalStateException("Nesting problem.");
        }
        this.pendingName = str;
        this.pathNames[i - 1] = str;
        // Clears deferredName so the next value call writes a value instead of being taken as a
        // name.
        this.deferredName = false;
        return this;
    }

    @Override // X.BaseJsonWriter
    public final JsonStringWriter nullValue() {
        if (this.pendingName != null) {
            // Without serializeNulls, a member whose value is null is dropped along with its name,
            // so nothing is written.
            if (!this.serializeNulls) {
                this.pendingName = null;
                return this;
            }
            beforeName();
        }
        beforeValue();
        this.sink.writeString("null");
        int[] iArr = this.pathIndices;
        int i = this.depth;
        // Counts the value at the current depth in the path indices.
        iArr[i - 1] = iArr[i - 1] + 1;
        return this;
    }

    @Override
    public final JsonStringWriter value(long j) {
        // With deferredName set, the number becomes the member name (42 becomes "42") and nothing
        // is written yet.
        if (this.deferredName) {
            name(Long.toString(j));
            return this;
        }
        // beforeName must come first: it writes the pending name and sets scope 4, which
        // beforeValue then answers with the colon.
        beforeName();
        beforeValue();
        this.sink.writeString(Long.toString(j));
        int[] iArr = this.pathIndices;
        int i = this.depth;
        iArr[i - 1] = iArr[i - 1] + 1;
        return this;
    }

    @Override
    public final JsonStringWriter value(String str) {
        // A null string is written as JSON null through nullValue.
        if (str == null) {
            nullValue();
            return this;
        }
        if (this.deferredName) {
            name(str);
            return this;
        }
        beforeName();
        beforeValue();
        writeJsonString(this.sink, str);
        int[] iArr = this.pathIndices;
        int i = this.depth;
        iArr[i - 1] = iArr[i - 1] + 1;
        return this;
    }

    public final void beforeValue() {
        int peek = peek();
        // Scope 1 becomes 2 on the first value, so every later value in that scope gets a comma
        // from the next branch.
        if (peek == 1) {
            this.scopes[this.depth - 1] = 2;
        } else if (peek == 2) {
            this.sink.writeByte(44);
        } else if (peek != 4) {
            if (peek != 6) {
                if (peek != 7) {
                    throw new IllegalStateException("Nesting problem.");
                }
                if (!this.lenient) {
                    throw new IllegalStateException("JSON must have only one top-level value.");
                }
            }
            this.scopes[this.depth - 1] = 7;
        } else {
            // Scope 4 means a name was just written, so the colon follows; moving to 5 makes the
            // next name get a comma.
            this.sink.writeString(":");
            this.scopes[this.depth - 1] = 5;
        }
    }

    /**
     * i and i2 are the two scope codes the caller accepts as open; str is the closing text written
     * after the pop.
     */
    public final void closeScope(int i, int i2, String str) {
        int peek = peek();
        if (peek != i2 && peek != i) {
            throw new IllegalStateException("Nesting problem.");
        }
        // Closing while a name is still pending fails, for example name("a") followed directly by
        // a close.
        if (this.pendingName != null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("Dangling name: ");
            newBuilder.append(this.pendingName);
            throw new IllegalStateException(StringBuilderUtils.build(newBuilder));
        }
        // Pops one level, clears its path name and counts the closed container as one value in the
        // parent's path index.
        int i3 = this.depth - 1;
        this.depth = i3;
        this.pathNames[i3] = null;
        int[] iArr = this.pathIndices;
        int i4 = i3 - 1;
        iArr[i4] = iArr[i4] + 1;
        this.sink.writeString(str);
    }

    public final void beforeName() {
        // With no pending name, as inside arrays, nothing is written.
        if (this.pendingName != null) {
            int peek = peek();
            // Scope 3 is the first member and gets no comma; scope 5 gets a comma before the name.
            if (peek == 3) {
                this.scopes[this.depth - 1] = 4;
                writeJsonString(this.sink, this.pendingName);
                this.pendingName = null;
                return;
            } else if (peek == 5) {
                this.sink.writeByte(44);
                this.scopes[this.depth - 1] = 4;
                writeJsonString(this.sink, this.pendingName);
                this.pendingName = null;
                return;
            } else {
                throw new IllegalStateException("Nesting problem.");
            }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // The sink is closed before the completeness check, so it is closed even when IOException
        // follows.
        this.sink.close();
        int i = this.depth;
        // Complete means depth 0, or depth 1 with scope 7. An unclosed object leaves depth 2 and
        // throws.
        if (i <= 1 && (i != 1 || this.scopes[0] == 7)) {
            this.depth = 0;
            return;
        }
        throw new IOException("Incomplete document");
    }

    @Override // java.io.Flushable
    public final void flush() {
        // Flushing works at any time before close.
        if (this.depth != 0) {
            this.sink.flush();
            return;
        }
        throw new IllegalStateException("JsonWriter is closed.");
    }
}
