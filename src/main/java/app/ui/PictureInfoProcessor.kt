/*
 * Turns an uploaded picture into a PictureInfoOpt and, when features are wanted, fills its
 * algorithm data from a native algorithm graph that finds faces and produces scene, classification
 * and saliency outputs. getPictureInfo is the entry point. It waits on the initDeferred gate,
 * checks an LRU cache keyed by path and frame timestamp, then takes a permit from the concurrency
 * limiter before calling runAlgorithms. runAlgorithms extracts the frame on the IO dispatcher,
 * builds a fresh algorithm system per call, runs it on the decoded bitmap and destroys it on every
 * exit. startInit and complete drive the gate, and only one preload launch can ever start.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.LruCache
import com.bytedance.byted_bach_sdk.BachAlgorithmSystem
import com.bytedance.byted_bach_sdk.buffer.BachFaceAlgorithmOutput
import com.bytedance.byted_bach_sdk.finder.EPResourceFinder
import com.bytedance.byted_bach_sdk.input.BachBitmapInput
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.AlgorithmData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.C3FeatureData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.ClassifyData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.FaceFeatureV2
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.FacedFeatureData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.NhFeatureData
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.PictureInfoOpt
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.UploadInfoOpt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds state shared by every call on one instance: the init gate, the concurrency permits, the
 * preload flag and the result cache, so callers should reuse one processor rather than create one
 * per picture.
 */
class PictureInfoProcessor(val config: SmartMovieConfigExt) {
    /**
     * Gate that getPictureInfo suspends on until it is completed; complete() completes it, and
     * once completed startInit does nothing.
     */
    val initDeferred = CompletableDeferred<Unit>()
    /**
     * Permit count is clamped to at least one, so a configured concurrency of 0 or -3 still allows
     * 1 run at a time, while 4 allows 4.
     */
    val concurrencyLimiter = ConcurrencyLimiter(maxConcurrency = Math.max(1, config.concurrency))

    // 是否已启动过预加载。
    val initStarted = AtomicBoolean(false)

    /**
     * A plain LruCache without a sizeOf override counts each entry as 1, so this keeps at most 40
     * results and evicts the least recently used beyond that.
     */
    val pictureCache: LruCache<String, PictureInfoOpt> = LruCache<String, PictureInfoOpt>(40)

    /**
     * Returns the extracted info unchanged when features are not needed, the settings flag is on,
     * or the graph fails; algorithmData is assigned only after a successful execute.
     */
    suspend fun runAlgorithms(uploadInfoOpt: UploadInfoOpt, algorithmInfoStr: String): PictureInfoOpt {
        // Frame extraction does file work, so it runs on the IO dispatcher before any algorithm
        // setup.
        val extractedPictureInfo = withContext(CoroutineDispatchers.ioDispatcher) {
            ImageUtils.extractorFrame(uploadInfoOpt, algorithmInfoStr)
        }
        // An empty resizePath means there is no image to decode for the graph, so the extracted
        // info is returned as is.
        if (!extractedPictureInfo.needFeature || extractedPictureInfo.resizePath.isEmpty()) {
            return extractedPictureInfo
        }

        // Reads a boolean setting; when it is true, feature extraction is skipped entirely and no
        // algorithm system is created.
        val delayPropel = SettingsManager.getInstance().getBoolean(
            31744,
            "smart_movie_skip_feature_extraction",
            true,
            false,
        )
        if (delayPropel) {
            return extractedPictureInfo
        }

        // The resource finder is rooted at the resource manager's root so the graph nodes can
        // locate the models they name.
        val context = BachAlgorithmSystem.BachInitConfig()
        context.finder = EPResourceFinder(ResourceManager.getInstance().getResourceRoot())
        context.applicationName = "Autocut"
        context.deviceName = Build.DEVICE
        // A new system is created for each picture and destroyed in the finally below, so no graph
        // state is shared between concurrent calls.
        val algorithmSystem = BachAlgorithmSystem(context)
        // 算法图：人脸检测、场景识别、分类与显著性检测。
        val graph = """
{
    "version":"1.0",
    "mode":2,
    "nodes":[
        {
            "name":"input_0",
            "type":"imageProducer"
        },
        {
            "name":"face_0",
            "type":"face",
            "config":{
                "keymaps":{
                    "intParam":{
                        "face_max_num":10,
                        "face_fast_mode":0,
                        "face_detect_mode":262144
                    },
                    "stringParam":{
                        "face_base_model_key":"tt_face",
                        "face_extra_model_key":"tt_face_extra"
                    }
                }
            }
        },
        {
            "name":"scene_recog_v3_0",
            "type":"scene_recog_v3",
            "config":{
                "keymaps":{
                    "intParam":{

                    }
                }
            }
        },
        {
            "name":"ImageTransform",
            "type":"nh_image_transform",
            "config":{
                "keyMaps":{
                    "intParam":{
                        "data_convert_rtype":3,
                        "cvt_color_code":1,
                        "resize_width":224,
                        "resize_height":224
                    },
                    "floatParam":{
                        "data_convert_beta":-128,
                        "data_convert_alpha":1
                    },
                    "stringParam":{
                        "transforms":"cvt_color:resize:data_convert"
                    }
                }
            }
        },
        {
            "name":"NodeHubToTensor",
            "type":"nh_convert_to_tensor",
            "config":{
                "keyMaps":{
                    "intParam":{

                    },
                    "floatParam":{

                    },
                    "stringParam":{

                    }
                }
            }
        },
        {
            "name":"Inference",
            "type":"nh_inference",
            "config":{
                "keyMaps":{
                    "intParam":{
                        "output_convert":1,
                        "data_format":1,
                        "num_thread":2,
                        "forward_type":0
                    },
                    "floatParam":{

                    },
                    "stringParam":{
                        "output_names":"feature_mix_layer.0:output.0",
                        "model_name":"nodehub_c3_300"
                    }
                }
            }
        },
        {
            "name":"ClassificationPostProcess",
            "type":"nh_classification",
            "config":{
                "keyMaps":{
                    "intParam":{
                        "num_classes":208,
                        "do_soft_max":2,
                        "sort_by_threshold":0,
                        "feature_mode":1,
                        "feature_dim":1280
                    },
                    "floatParam":{

                    },
                    "stringParam":{
                        "output_names":"output.0",
                        "feature_name":"feature_mix_layer.0",
                        "class_labels":"98_Shoes,155_Sunglasses,1089_Dress,687_miniskirt,1972_kimono,1098_Uniforms,1277_Hanfu_photo,1975_underwear,696_Swimsuit,2420_Wedding_dress,595_Ethnic_customs,1903_cheongsam,1898_physical_education,1141_Yoga,LuYing_c2,Ski_c2,1565_Mountaineering,Swimming_c2,PaoBu_c2,537_Dancer,156_Halloween,1560_Christmas,1300_Party,1036_birthday,jiehunzhao_c2,1362_new_Year,Graduation_c2,312_Military_training,1647_concert,2423_Cosplay,1057_shopping,701_reading,956_Holding_hands,1920_Performance,Card_game_c2,shineijiudianjucan_c2,selfie_c1_c2,672_Family_photography,QinZiSheYing_c2,group_c1_c2,yinger_c2,ertong_c2,2143_Old_man,1248_crowd,1536_Two,2252_alone,2001_student,1072_Pregnant_woman,desert_c2,hill_c1_c2,mountain_snowy_c2,Cave_c2,moutain_path_c2,1714_Terraced_field,formal_garden_c2,farm_c2,lawn_c2,1276_jungle,2107_Flower_sea,islet_c2,1215_Underwater,lake_c1_c2,ocean_c2,2125_pond,1031_Water_droplets,creek_c2,2220_waterfall,2023_reef,beach_c1_c2,2584_sky,2397_Galaxy,1044_lightning,2568_Sunset,1550_rainbow,2358_Cloud_sea,2265_Blue_sky_and_white_clouds,1570_dark_clouds,2259_moon,nightscape_c1_c2,2002_Fireworks,Bonfire_c2,1257_Neon,1235_Rainy_day,xuejing_c2,2408_fog,flower_c1_c2,tree_c1_c2,1636_tulip,1872_sunflower,132_cactus,2461_Lotus,2482_Cherry_blossoms,950_Rose,670_lavender,885_Dandelion,1911_ginkgo,1612_reed,DuoRouZhiWu_c2,2172_Rape_flower,1840_Potted_plant,2077_Maple_leaf,mianshi_c2,zhongcan_c2,hotpot_c2,Americal_Fast_Food_c2,HaiXian_c2,grill_c2,sushi_c2,ShaLa_c2,snacks_c2,2201_dessert,cake_c2,fruit_c2,drink_c2,bread_new,1544_bookstore,1625_restaurant,446_hospital,1863_bar,1541_the_mall,2244_school,shiwaiyoulechagn_c2,carrousel_c2,park_c2,1434_Site,1504_Ferris_wheel,fountain_c2,1597_CBD,street_c1_c2,food_court_c2,1411_Interior_design,amusement_arcade_c2,ktv_c2,movie_theater_c2,1029_playground,soccer_field_c2,badminton_indoor_c2,Snooker_c2,golf_course_c2,baseball_c2,basketball_court_indoor_c2,tennis_outdoor_c2,Swimming_c2,gymnasimum_c2,ruin_c2,1719_Royal_palace,Tower_c2,Stele_c2,gujianzhu_c2,1441_castle,WesternArch_c2,statue_c1_c2,xiangcunjianzhu_c2,1693_bicycle,1402_motorcycle,2239_Traffic_flow,car_c1_c2,1615_Bus,2225_aircraft,1421_Ship,2314_subway,subway_platform,GaoTie_c2,911_Light_Rail,train_station_c2,bridge_c2,ZhanDao_c2,2387_road,1657_doll,sr_camera_c2,502_guitar,1060_book,1457_Crafts,screen_c2,tv_c2,mobilephone_c2,Pc_game_c2,2098_Anime,scrawl_mark_c2,823_calligraphy,725_sketch,bankcard_c2,card_data_c2,qrcode_c2,text_c1_c2,puzzle_c2,solidcolor_bg_c2,585_Jellyfish,204_goldfish,Tortoise_c2,KingPenguin_c2,2452_bird,Peacock_c2,cat_c1_c2,dog_c1_c2,1132_monkey,399_deer,Panda_c2,184_sheep,327_camel,1628_horse,415_Cattle,Tiger_c2,Giraffe_c2,Hamster_c2,Elepant_c2,Pig_c2,rabbit_c2",
                        "class_thresholds":"0.7,0.3,0.6,0.8,0.65,0.65,0.945,0.45,0.7,0.95,0.73,0.8,0.7,0.55,0.92,0.96,0.57,0.92,0.96,0.92,0.5,0.9,0.4,0.85,0.9,0.86,0.89,0.2,0.85,0.75,0.74,0.45,0.5,0.85,0.97,0.78,0.9,0.3,0.4,0.6,0.32,0.92,0.84,0.5,0.8,0.85,0.75,0.84,0.955,0.72,0.7,0.8,0.9,0.2,0.9,0.9,0.8,0.55,0.6,0.1,0.8,0.87,0.87,0.4,0.51,0.78,0.78,0.72,0.75,0.2,0.1,0.1,0.95,0.11,0.35,0.7,0.83,0.89,0.9,0.15,0.26,0.9,0.9,0.85,0.9,0.1,0.85,0.21,0.1,0.38,0.5,0.9,0.53,0.38,0.1,0.5,0.9,0.75,0.95,0.7,0.15,0.9,0.75,0.98,0.11,0.9,0.88,0.62,0.91,0.7,0.93,1.0,0.55,0.95,1.0,0.83,0.7,0.7,0.7,0.8,0.4,0.75,0.1,0.4,0.58,0.1,0.74,0.93,0.84,0.65,0.59,0.15,0.26,0.8,0.4,0.83,0.85,0.7,0.8,0.84,0.83,0.78,0.95,0.75,0.9,0.1,0.4,0.38,0.65,0.75,0.24,0.9,0.88,0.99,0.98,0.93,0.18,0.1,0.5,0.59,0.92,0.025,0.92,0.94,0.9,0.91,0.1,0.9,0.93,0.97,0.6,0.91,0.95,0.92,0.985,0.83,0.83,0.73,0.5,0.06,0.79,0.1,0.1,0.1,0.48,0.9,0.85,0.1,0.84,0.53,0.1,0.72,0.79,0.47,0.73,0.1,0.3,0.1,0.44,0.8,0.9,0.48,0.1,0.14,0.73,0.1,0.54,0.14"
                    }
                }
            }
        },
        {
            "name":"ToTensor_saliency",
            "type":"nh_convert_to_tensor",
            "config":{
                "keyMaps":{
                    "intParam":{

                    },
                    "floatParam":{

                    },
                    "stringParam":{

                    }
                }
            }
        },
        {
            "name":"Inference_saliency",
            "type":"nh_inference",
            "config":{
                "keyMaps":{
                    "intParam":{
                        "num_thread":2,
                        "forward_type":0
                    },
                    "floatParam":{

                    },
                    "stringParam":{
                        "model_name":"nodehub_image_saliency"
                    }
                }
            }
        },
        {
            "name":"StyleTransferPostProcess_saliency",
            "type":"nh_style_transfer_post_process",
            "config":{
                "keyMaps":{
                    "intParam":{
                        "data_convert_rtype":0,
                        "crop_height":40,
                        "crop_width":40
                    },
                    "floatParam":{
                        "data_convert_alpha":255,
                        "data_convert_beta":0
                    },
                    "stringParam":{

                    }
                }
            }
        },
        {
            "name":"ImageTransform_saliency",
            "type":"nh_image_transform",
            "config":{
                "keyMaps":{
                    "intParam":{
                        "data_convert_rtype":5,
                        "cvt_color_code":1,
                        "resize_width":160,
                        "resize_height":160
                    },
                    "floatParam":{
                        "data_convert_beta":0,
                        "data_convert_alpha":0.00392
                    },
                    "stringParam":{
                        "transforms":"resize:cvt_color:data_convert"
                    }
                }
            }
        }
    ],
    "links":[
        {
            "fromNode":"input_0",
            "fromIndex":0,
            "toNode":"face_0",
            "toIndex":0
        },
        {
            "fromNode":"input_0",
            "fromIndex":0,
            "toNode":"scene_recog_v3_0",
            "toIndex":0
        },
        {
            "fromNode":"input_0",
            "fromIndex":0,
            "toNode":"ImageTransform",
            "toIndex":0
        },
        {
            "fromNode":"ImageTransform",
            "fromIndex":0,
            "toNode":"NodeHubToTensor",
            "toIndex":0
        },
        {
            "fromNode":"NodeHubToTensor",
            "fromIndex":0,
            "toNode":"Inference",
            "toIndex":0
        },
        {
            "fromNode":"Inference",
            "fromIndex":0,
            "toNode":"ClassificationPostProcess",
            "toIndex":0
        },
        {
            "fromNode":"input_0",
            "fromIndex":0,
            "toNode":"ImageTransform_saliency",
            "toIndex":0
        },
        {
            "fromNode":"ImageTransform_saliency",
            "fromIndex":0,
            "toNode":"ToTensor_saliency",
            "toIndex":0
        },
        {
            "fromNode":"ToTensor_saliency",
            "fromIndex":0,
            "toNode":"Inference_saliency",
            "toIndex":0
        },
        {
            "fromNode":"Inference_saliency",
            "fromIndex":0,
            "toNode":"StyleTransferPostProcess_saliency",
            "toIndex":0
        }
    ]
}
        """.trimIndent()
        // The graph links input_0 to four branches: face detection, scene recognition, a
        // transform, tensor, inference and classification chain, and a transform, tensor,
        // inference and saliency post-process chain. The getResult calls below read nodes by these
        // exact names, so renaming a node requires changing both places.
        try {
            // The graph must be initialised before execute; the finally still destroys the system
            // if this throws.
            algorithmSystem.initGraph(graph)
            // Decodes the resized file with default options, so the bitmap keeps the dimensions
            // the extractor wrote.
            val bitmap: Bitmap = UriUtils.decodeBitmap(extractedPictureInfo.resizePath, BitmapFactory.Options())
            val result: BachAlgorithmSystem.BachErrorCode = algorithmSystem.execute(BachBitmapInput(bitmap))
            // Any code other than NO_ERROR logs the code and returns without algorithmData, which
            // also keeps getPictureInfo from caching this result.
            if (result != BachAlgorithmSystem.BachErrorCode.NO_ERROR) {
                LogUtils.error(LogTags.AUTOCUT, TAG, "callBach errorCode $result")
                algorithmSystem.destroy()
                return extractedPictureInfo
            }

            // Starts with empty containers so each branch below can add to them; vAlgorithmList
            // records, in the order face, sceneV3, Nh, Classification, which outputs were actually
            // found.
            val resultData = AlgorithmData(
                vAlgorithmList = mutableListOf(),
                facedFeatureData = FacedFeatureData(vcFaceFeature = mutableListOf()),
                c3FeatureData = C3FeatureData(),
                nhFeatureData = NhFeatureData(),
                classifyData = ClassifyData(),
            )

            (algorithmSystem.getResult("face_0") as? BachFaceAlgorithmOutput)?.let { faceResult ->
                resultData.vAlgorithmList.add("face")
                // Each detected face adds one FaceFeatureV2 with its bounding box; a null face
                // list still records "face" but adds no boxes.
                faceResult.faceResults?.forEach { faceFeature ->
                    resultData.facedFeatureData.vcFaceFeature.add(
                        FaceFeatureV2(
                            x = faceFeature.bbox_x,
                            y = faceFeature.bbox_y,
                            w = faceFeature.bbox_width,
                            h = faceFeature.bbox_height,
                        )
                    )
                }
            }

            // Scene output is taken from the "feature" entry's float vector and copied into a List
            // of Float; if any link in the chain is null, "sceneV3" is not recorded.
            val c3Result = algorithmSystem.getResult("scene_recog_v3_0")
            c3Result?.m_dataMap?.toHashMap()?.get("feature")?.valueResult?.vecFVal?.let { c3List ->
                resultData.vAlgorithmList.add("sceneV3")
                resultData.c3FeatureData.vcC3Feature = c3List
                    .map { it.toFloat() }
                    .toList()
            }

            // Saliency output is the byte array under "image" from the post-process node, copied
            // element by element into a list.
            val nhResult = algorithmSystem.getResult("StyleTransferPostProcess_saliency")
            nhResult?.m_dataMap?.toHashMap()?.get("image")?.valueResult?.byteArrayVal?.let { nhList ->
                resultData.vAlgorithmList.add("Nh")
                resultData.nhFeatureData.vcNhFeature = nhList.map { it }
                    .toList()
            }

            // Classification is recorded only when both the "features" and "confidence" vectors
            // are present; if either is missing, neither is stored.
            val classifyResult = algorithmSystem.getResult("ClassificationPostProcess")
            val classifyMap = classifyResult?.m_dataMap?.toHashMap()
            val classifyFeature = classifyMap?.get("features")?.valueResult?.vecFVal
            val classifyScore = classifyMap?.get("confidence")?.valueResult?.vecFVal
            if (classifyFeature != null && classifyScore != null) {
                resultData.vAlgorithmList.add("Classification")
                resultData.classifyData.vcFeature = classifyFeature.map { it.toFloat() }.toList()
                resultData.classifyData.vcScore = classifyScore.map { it.toFloat() }.toList()
            }

            // Set even when no branch produced output, so a successful run with no results still
            // yields non-null algorithmData holding empty lists.
            extractedPictureInfo.algorithmData = resultData
        } finally {
            // Runs on every exit, including exceptions from decoding or execution, so the native
            // system is released.
            algorithmSystem.destroy()
        }
        return extractedPictureInfo
    }

    /**
     * Returns a cached result for a repeated path and timestamp, otherwise runs the algorithms
     * under a concurrency permit.
     */
    suspend fun getPictureInfo(uploadInfoOpt: UploadInfoOpt, algorithmInfoStr: String): PictureInfoOpt {
        // With preloading disabled, nothing here completes the gate, so the await below suspends
        // until initDeferred is completed elsewhere, for example by complete().
        if (config.preloadEnabled) {
            startInit()
        }
        // Once the gate is completed, later calls skip the suspension and go straight to the
        // cache.
        if (!initDeferred.isCompleted) {
            initDeferred.await()
        }
        // cacheKey 包含帧时间戳，以区分同一文件的不同帧。
        val cacheKey = "${uploadInfoOpt.path}#${uploadInfoOpt.frameTimeStamp}"

        // 命中缓存则直接返回，避免重复执行算法。
        pictureCache.get(cacheKey)?.let { return it }

        // The cache is checked before a permit is taken, so hits never wait. Two concurrent misses
        // for the same key, for example "/a.jpg#1200", each run the algorithms, and the later put
        // replaces the earlier entry.
        concurrencyLimiter.acquire()
        // Release sits in finally so a permit is returned even when runAlgorithms throws or the
        // coroutine is cancelled.
        try {
            // Skipped, failed or feature-free runs come back with algorithmData unset, so they are
            // returned but not cached.
            val result = runAlgorithms(uploadInfoOpt, algorithmInfoStr)
            // 算法成功执行（algorithmData 已填充）才写入缓存，避免缓存未提取特征的空结果
            if (result.algorithmData != null) {
                // Only results carrying algorithmData are stored, so a later call for the same key
                // retries extraction instead of reusing an empty result.
                pictureCache.put(cacheKey, result)
            }
            // The cached object and the returned object are the same instance, so changes a caller
            // makes to it are visible to later cache hits.
            return result
        } finally {
            concurrencyLimiter.release()
        }
    }

    /**
     * Opens the gate for every waiting and future getPictureInfo call; calling it again has no
     * effect.
     */
    fun complete() {
        if (!initDeferred.isCompleted) {
            initDeferred.complete(Unit)
        }
    }

    /**
     * Launches the model fetch at most once. The check returns early if the gate is already open
     * or another call already won the compare-and-set.
     */
    fun startInit() {
        // compareAndSet makes the check and the flag update one step, so concurrent callers cannot
        // both pass.
        if (initDeferred.isCompleted || !initStarted.compareAndSet(false, true)) return

        // A standalone scope on the IO dispatcher is not tied to the caller, so cancelling the
        // calling coroutine does not cancel the fetch.
        CoroutineScope(CoroutineDispatchers.ioDispatcher).launch {
            startFetchModel(this@PictureInfoProcessor)
        }
    }

    companion object {
        /**
         * Tag attached to the error log written when graph execution returns a failure code.
         */
        private const val TAG = "AlgorithmSystemManagerExt"
    }
}
