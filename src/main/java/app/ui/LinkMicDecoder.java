/*
 * Decodes byte payloads into typed objects and turns failed link-mic requests into API exceptions.
 * decodeBytes looks up a codec for the target class and reads the bytes with it through a protobuf
 * reader. Any thrown error becomes a logged warning and a null result.
 */
package app.ui;

public final class LinkMicDecoder {
    /**
     * Returns null for an empty array, for a class with no registered codec, and for any decode
     * failure; only a successful codec read yields an object.
     */
    public static Object decodeBytes(byte[] bArr, Class cls) {
        if (bArr.length == 0) {
            return null;
        }
        Object result = null;
        Object obj;
        try {
            ProtoBufferReader protoBufferReader = new ProtoBufferReader();
            protoBufferReader.setSource(new ByteArraySource(bArr));
            // Its return value is discarded; the codec is then fetched through the static
            // getCodec.
            LayoutCodecRegistry.getInstance();
            LayoutCodec codec = LayoutCodecRegistry.getCodec(cls);
            if (codec != null) {
                result = codec.read(protoBufferReader);
            }
            // Success and any caught failure are both held in Result form, so they go through the
            // same checks below.
            Result2.constructor_impl(result);
            obj = result;
        } catch (Throwable th) {
            // Any Throwable from the reader or the codec becomes a failure value instead of
            // propagating to the caller.
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(obj);
        if (exceptionOrNull != null) {
            final StringBuilder sb = StringBuilderUtils.newStringBuilder();
            sb.append("on rust network callback decode failed for ");
            sb.append(cls);
            sb.append(" \t error: ");
            sb.append(exceptionOrNull);
            // Logs a warning that names the target class and the error; the exception is not
            // rethrown.
            LinkLogger.logWarn(7, StringBuilderUtils.build(sb), null);
        }
        if (Result2.isFailure_impl(obj)) {
            return null;
        }
        return obj;
    }

    /**
     * Builds a LinkMicErrorResponse from the request's error info, using str as the message
     * argument and invokeId as the third constructor argument. It then copies errorMsg, prompt,
     * alert and extra onto it.
     */
    public static ApiException2 toApiException(LinkMicReqFailedModel failedModel, String str) {
        RtcErrorInfo errorInfo = failedModel.errorInfo;
        // errCode is cast to int before it becomes the exception's code.
        int i = (int) errorInfo.errCode;
        ApiException2 linkMicErrorResponse = new LinkMicErrorResponse(i, str, failedModel.invokeId);
        linkMicErrorResponse.setErrorMsg(errorInfo.errorMsg);
        linkMicErrorResponse.setPrompt(errorInfo.prompt);
        linkMicErrorResponse.setAlert(errorInfo.alert);
        linkMicErrorResponse.setExtra(errorInfo.extra);
        return linkMicErrorResponse;
    }
}
