/*
 * Runnable that turns a bridge HttpRequest into an asynchronous NetApi call. The constructor reads
 * two streaming flags from the LJFF options, and run wraps execute in a trace section while
 * dropping throwables that ExceptionFilter marks as ignorable. execute notifies the global
 * interceptor, splits the url into a base and a path, and converts the headers and body. It then
 * picks a NetApi method by HTTP method, streaming and priorityLevel, and enqueues it with a
 * NetTaskCallback built around this task. The static helpers set error fields on an HttpResponse,
 * merge response headers into it, and read a stream fully into bytes.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.lynx.service.network.NetApi;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.zenlafen.jsbridge.network.HttpRequest;
import com.zenlafen.jsbridge.network.HttpResponse;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableMap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpNetTask implements Runnable {
	public final HttpRequest request;
	public final HttpResponseHandler responseHandler;
	public final AtomicBoolean started;
	public final ResponseSink sink;
	public final boolean useStreaming;
	public final boolean enableStandardStreaming;
	public HttpNetTask(HttpRequest http, HttpResponseHandler handler, ResponseSink output) {
		this.request = http;
		this.responseHandler = handler;
		this.started = new AtomicBoolean(false);
		this.sink = output;
		// LJFF holds the request options; if either flag is set, shouldStream returns true.
		this.useStreaming = http.LJFF.getBoolean("useStreaming", false);
		this.enableStandardStreaming = http.LJFF.getBoolean("enableFetchAPIStandardStreaming", false);
	}
	@Override
	public final void run() {
		TraceSection.begin("LynxHttpService$NetTask@19af.run");
		try {
			this.execute();
		} catch (Throwable e) {
			// Throwables that the filter marks as ignorable are dropped here; any other throwable
			// propagates to the thread running this task.
			if (!ExceptionFilter.shouldIgnore(e)) {
				throw e;
			}
		}
		TraceSection.end("LynxHttpService$NetTask@19af.run");
	}
	public final void execute() {
		// The interceptor runs before any validation, so it also sees requests that are later
		// rejected for a null url or an unsupported method.
		LynxNetConfig.interceptor.onRequest(this.request);
		String httpMethod = this.request.LIZ;
		String url = this.request.LIZIZ;
		JavaOnlyMap headers = this.request.LJ;
		if (url == null) {
			throw new IllegalArgumentException("Unsupported HTTP url. url is empty.");
		} else {
			JavaOnlyMap options = this.request.LJFF;
			// Defaults are common params on, an empty params map, and priority 1. Priority 1, or
			// any value other than 0, 2 or 3, selects the plain doGet or doPost.
			boolean needCommonParams = options.getBoolean("needCommonParams", true);
			ReadableMap params = options.getMap("params", new JavaOnlyMap());
			int priorityLevel = options.getInt("priorityLevel", 1);
			// The params are flattened to a string map that is used both by splitUrl and as the
			// query map of every NetApi call.
			Map<String, String> queryParams = ReadableMapUtils.toStringMap(params);
			Pair urlPair;
			try {
				// The URL helper may throw IOException without declaring it.
				if (false) {
					throw (IOException) null;
				}
				// urlPair.first is the base URL given to the service factory, and urlPair.second
				// is the relative path passed to the NetApi method.
				urlPair = UrlParser.splitUrl(url, queryParams);
			} catch (IOException e) {
				throw new IllegalArgumentException("Unsupported HTTP url. url is not valid.");
			}
			String contentType = headers.getString("Content-Type");
			TypedByteArray typedBody;
			// A missing body becomes a zero-length array, so a POST always sends a TypedByteArray
			// tagged with the request's Content-Type header.
			if (this.request.LIZLLL != null) {
				typedBody = new TypedByteArray(contentType, this.request.LIZLLL);
			} else {
				byte[] emptyByteArray = new byte[0];
				typedBody = new TypedByteArray(contentType, emptyByteArray);
			}
			Map<String, String> headerStrings = ReadableMapUtils.toStringMap(headers);
			List<Header> headerList = new ArrayList<>();
			Iterator headerIterator = ((HashMap) headerStrings).entrySet().iterator();

			while (headerIterator.hasNext()) {
				Map.Entry mapElement = (Map.Entry) headerIterator.next();
				// Headers whose string value is null are left out of the list instead of being
				// sent.
				if (mapElement.getValue() != null) {
					headerList.add(new Header((String) mapElement.getKey(), (String) mapElement.getValue()));
				}
			}

			RequestConfig2 requestOptions = new RequestOptions();
			// hasCookie is checked against the original header map, not the filtered list, and
			// records whether the caller supplied its own Cookie header.
			requestOptions.hasCookie = this.request.LJ.hasKey("Cookie");
			ServiceCreatorFactory serviceFactory = LynxNetConfig.serviceFactory;
			ServiceCreator retrofit = (serviceFactory == null ? new DefaultServiceCreatorFactory() : serviceFactory).forBaseUrl((String) urlPair.first);
			RequestOutcome<TypedInput> call;
			// Streaming takes precedence over priority. For example, a POST with useStreaming true
			// and priorityLevel 3 calls doPostStreaming, not doPostImmediate.
			if (httpMethod.equalsIgnoreCase("GET")) {
				if (this.shouldStream()) {
					call = retrofit.<NetApi>create(NetApi.class).doGetStreaming(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, requestOptions);
				} else if (priorityLevel == 0) {
					call = retrofit.<NetApi>create(NetApi.class).doGetLow(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, requestOptions);
				} else if (priorityLevel == 2) {
					call = retrofit.<NetApi>create(NetApi.class).doGetHigh(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, requestOptions);
				} else if (priorityLevel == 3) {
					call = retrofit.<NetApi>create(NetApi.class).doGetImmediate(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, requestOptions);
				} else {
					call = retrofit.<NetApi>create(NetApi.class).doGet(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, requestOptions);
				}
			} else {
				if (!httpMethod.equalsIgnoreCase("POST")) {
					// Methods are compared ignoring case; anything other than GET or POST, such as
					// PUT, is rejected before a call is enqueued.
					throw new IllegalArgumentException("Unsupported HTTP Method.");
				}
				if (this.shouldStream()) {
					call = retrofit.<NetApi>create(NetApi.class).doPostStreaming(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, typedBody, requestOptions);
				} else if (priorityLevel == 0) {
					call = retrofit.<NetApi>create(NetApi.class).doPostLow(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, typedBody, requestOptions);
				} else if (priorityLevel == 2) {
					call = retrofit.<NetApi>create(NetApi.class).doPostHigh(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, typedBody, requestOptions);
				} else if (priorityLevel == 3) {
					call = retrofit.<NetApi>create(NetApi.class).doPostImmediate(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, typedBody, requestOptions);
				} else {
					call = retrofit.<NetApi>create(NetApi.class).doPost(needCommonParams, -1, (String) urlPair.second, queryParams, headerList, typedBody, requestOptions);
				}
			}
			// execute returns once the call is queued; the result arrives later through the
			// NetTaskCallback that holds this task.
			call.enqueue(new NetTaskCallback(this));

		}
	}
	public final boolean shouldStream() {
		return this.useStreaming || this.enableStandardStreaming;
	}

	/**
	 * Stores message in LIZIZ and statusCode in LIZ on the response, and copies clientCode and
	 * message into its custom info map.
	 */
	public static void applyError(HttpResponse response, String message, int statusCode, int clientCode) {
		response.LIZIZ = message;
		response.LIZ = statusCode;
		response.getCustomInfo().put("clientCode", clientCode);
		response.getCustomInfo().put("errorMessage", message);
	}
	/**
	 * Copies headers into the response map, where a later header with the same name overwrites an
	 * earlier one. All set-cookie headers, matched in any case, are joined with ", " under the
	 * last spelling seen. For example, Set-Cookie a=1 followed by set-cookie b=2 gives set-cookie
	 * = "a=1, b=2".
	 */
	public static void applyHeaders(HttpResponse resp, List responseHeaders) {
		String cookieHeaderKey = "set-cookie";
		List<String> cookieValues = new ArrayList<>();
		JavaOnlyMap headerMap = resp.getHttpHeaders();
		Iterator headerIterator = responseHeaders.iterator();

		while (headerIterator.hasNext()) {
			Header header = (Header) headerIterator.next();
			if ("set-cookie".equalsIgnoreCase(header.name)) {
				cookieHeaderKey = header.name;
				cookieValues.add(header.value);
			} else {
				headerMap.putString(header.name, header.value);
			}
		}

		if (cookieValues.size() > 0) {
			StringBuilder joined = new StringBuilder();
			Iterator cookieIterator = cookieValues.iterator();
			if (cookieIterator.hasNext()) {
				joined.append((CharSequence) cookieIterator.next());
				while (cookieIterator.hasNext()) {
					joined.append((CharSequence) ", ").append((CharSequence) cookieIterator.next());
				}
			}
			headerMap.putString(cookieHeaderKey, joined.toString());
		}

	}
	/**
	 * Reads in 4096-byte chunks until read returns -1, then closes the buffered wrapper, which
	 * also closes the source, and returns every byte read. An empty stream yields a zero-length
	 * array.
	 */
	public static byte[] readAll(InputStream inputStream) throws IOException {
		BufferedInputStream buffered = new BufferedInputStream(inputStream);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];

		int bytesRead;
		do {
			bytesRead = buffered.read(buffer);
			if (bytesRead == -1) {
				buffered.close();
				return output.toByteArray();
			}
			output.write(buffer, 0, bytesRead);
		} while (true);
	}

}
